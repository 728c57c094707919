/*
 * A 24 by 24 box that starts to vanish once a player or gravity box touches it from one pixel
 * above. It waits 10 time units, then alpha drops by 0.05 per unit and the box is destroyed at
 * zero. At normal speed that means 10 updates of delay, then 20 of fading.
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

public class EntityBoxFading extends EntityBox {
	/**
	 * fading is -1 until triggered; a positive value is the delay still left.
	 */
	protected float fading = -1, alpha = 1;

	@Override protected void onCreate() {
		super.onCreate();
		
		shape = new Rectangle(pos.x, pos.y, 24, 24);
	}

	@Override protected void onUpdate() {
		double mod = Game.me.time.getSpeed(this);
		// A stopped clock freezes both the delay and the fade.
		if (mod == 0) return;

		if (fading == -1 && collidesAt(Util.getAllOf(Entities.getTypes(EntityPlayer.class, EntityBoxGravity.class), EntityCollidable.class), pos.x, pos.y - 1)) {
			fading = 10;
		}

		if (fading > 0) fading -= mod;
		if (fading <= 0 && fading > -1) {
			alpha -= 0.05f * mod;
			if (alpha <= 0) destroy();
		}
	}
	
	@Override protected void onRegister() {
		new Renderable(this, baseDepth - 0.1) {
			@Override protected void onRender(Graphics g) {
				// Both alphas are scaled by the water blur value, and the first two colours get
				// twice the alpha of the last two.
				Color c1 = Color.White.alpha(alpha * 2 * WaterBlur.blurAlpha);
				Color c2 = Color.White.alpha(alpha * WaterBlur.blurAlpha);
				Assets.ssBoxes.getImage(0).drawTextureMulticolor(g, pos, c1, c1, c2, c2);
			}
		}.create();
		
		new Renderable(this, baseDepth - 0.2) {
			@Override protected void onRender(Graphics g) {
				Color c1 = Color.White.alpha(alpha * 2 * WaterBlur.blurAlpha);
				Color c2 = Color.White.alpha(alpha * WaterBlur.blurAlpha);
				Assets.ssTileBorderThin.getImage(0).drawTextureMulticolor(g, pos, c1, c1, c2, c2);
			}
		}.create();
	}
}
