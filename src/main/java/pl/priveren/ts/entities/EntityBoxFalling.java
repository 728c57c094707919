/*
 * A pushable box that stays inert until a player or gravity box rests on it. After a 20-unit
 * delay, scaled by time speed, it passes every update to the inherited pushable logic.
 */
package pl.priveren.ts.entities;

import pl.priveren.Util;
import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.logic.standard.Entities;
import pl.priveren.glib.logic.standard.EntityCollidable;
import pl.priveren.glib.logic.standard.Renderable;
import pl.priveren.ts.Assets;
import pl.priveren.ts.entities.waterblur.WaterBlur;
import pl.priveren.ts.gameplay.Game;

public class EntityBoxFalling extends EntityBoxPushable {
	/**
	 * falling is -1 until triggered; a positive value counts the delay down.
	 */
	protected float falling = -1;

	@Override protected void onCreate() {
		super.onCreate();
		
		shape = new Rectangle(pos.x, pos.y, 24, 24);
	}

	@Override protected void onUpdate() {
		double mod = Game.me.time.getSpeed(this);
		if (mod == 0) return;

		if (falling == -1 && collidesAt(Util.getAllOf(Entities.getTypes(EntityPlayer.class, EntityBoxGravity.class), EntityCollidable.class), pos.x, pos.y - 1)) {
			falling = 20;
		}

		if (falling > 0) falling -= mod;
		// Until the delay ends, nothing from the inherited update runs.
		if (falling <= 0 && falling > -1) {
			super.onUpdate();
		}
	}
	
	@Override protected void onRegister() {
		new Renderable(this, baseDepth - 0.1) {
			@Override protected void onRender(Graphics g) {
				// The colour is set on the Graphics before each draw, so the water blur alpha
				// applies to both layers.
				g.setColor(Color.White.alpha(WaterBlur.blurAlpha));
				g.draw(Assets.ssBoxes.getImage(1), pos.x, pos.y);
			}
		}.create();
		
		new Renderable(this, baseDepth - 0.2) {
			@Override protected void onRender(Graphics g) {
				g.setColor(Color.White.alpha(WaterBlur.blurAlpha));
				g.draw(Assets.ssTileBorderThin.getImage(0), pos.x, pos.y);
			}
		}.create();
	}
}
