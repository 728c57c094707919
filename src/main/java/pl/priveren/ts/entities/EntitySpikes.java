/*
 * Spike tile that, on its first update, finds walls directly adjacent on its four sides and
 * encodes them as a four-bit sprite index. For four specific patterns it starts a random timer.
 * When the timer runs out, the sprite spins a quarter turn at 3 degrees per update, scaled by the
 * game time speed.
 */
package pl.priveren.ts.entities;

import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.logic.standard.Entities;
import pl.priveren.glib.logic.standard.EntityCollidable;
import pl.priveren.ts.Assets;
import pl.priveren.ts.Main;
import pl.priveren.ts.entities.waterblur.IWaterBlur;
import pl.priveren.ts.entities.waterblur.WaterBlur;
import pl.priveren.ts.gameplay.Game;
import pl.priveren.ts.gameplay.ITimeAffected;

public class EntitySpikes extends EntityCollidable implements IWaterBlur, ITimeAffected {
	protected boolean[] sides = new boolean[4];
	protected int frame = 0;
	
	protected float rotateTimer = -1.0f;
	protected double rotating = 0.0;
	protected double angle = 0.0;
	
	public EntitySpikes() {
		baseDepth = 0.1;
	}
	
	@Override protected void onCreate() {
		shape = new Rectangle(pos.x, pos.y, 24.0, 24.0);
	}
	
	@Override protected void onFirstUpdate() {
		for (int i = 0; i < sides.length; i++)
			sides[i] = false;
		for (EntityWall wall : Entities.getType(EntityWall.class)) {
			if (isSide(0, -1, wall))
				sides[0] = true;
			if (isSide(0, 1, wall))
				sides[1] = true;
			if (isSide(-1, 0, wall))
				sides[2] = true;
			if (isSide(1, 0, wall))
				sides[3] = true;
		}
		
		// Bits: 0 above, 1 below, 2 left, 3 right. Example: walls above and below give 1 + 2 = 3.
		for (int i = 0; i < 4; i++)
			frame += sides[i] ? 1 << i : 0;
		
		// Only no walls, above and below, left and right, or all four arm the timer; otherwise it
		// stays at -1 and never rotates.
		if (frame == 0 || frame == 3 || frame == 12 || frame == 15)
			rotateTimer = Main.rand.nextInt(120);
	}
	
	protected boolean isSide(int x, int y, EntityWall wall) {
		if (wall.pos.x == pos.x + (x * 24) && wall.pos.y == pos.y + (y * 24))
			return true;
		return false;
	}
	
	@Override protected void onUpdate() {
		// Stopped time freezes both the countdown and any spin in progress.
		double mod = Game.me.time.getSpeed(this);
		if (mod == 0.0)
			return;
		if (rotateTimer > 0.0f) {
			rotateTimer -= mod;
			if (rotateTimer <= 0.0f && rotateTimer > -1.0f) {
				rotating = 3 * (Main.rand.nextBoolean() ? 1 : -1);
				// The next spin comes 120 to 239 updates later.
				rotateTimer = 120 + Main.rand.nextInt(120);
			}
		}
		if (rotating != 0.0) {
			angle += rotating;
			if (angle >= 360.0)
				angle -= 360.0;
			if (angle < 0.0)
				angle += 360.0;
			// Steps of 3 reach multiples of 90 exactly, so a quarter turn takes 30 updates.
			if (angle % 90.0 == 0.0)
				rotating = 0.0;
		}
	}
	
	@Override protected void onRender(Graphics g) {
		g.setColor(Color.White.alpha(WaterBlur.blurAlpha));
		// The sprite image comes from a shared sheet, so its angle is set just before each draw.
		Assets.ssSpikes.getImage(frame).rotation.angle = angle;
		g.draw(Assets.ssSpikes.getImage(frame), pos.x, pos.y);
	}

	@Override public boolean affectedSlow() {return true;}
	@Override public boolean affectedStop() {return true;}
}
