/*
 * A gravity box with a 24 by 24 collision shape, drawn as two images just below its base depth,
 * each tinted by the shared water blur alpha.
 */
package pl.priveren.ts.entities;

import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.logic.standard.Renderable;
import pl.priveren.ts.Assets;
import pl.priveren.ts.entities.waterblur.WaterBlur;

public class EntityBoxPushable extends EntityBoxGravity {
	@Override protected void onCreate() {
		super.onCreate();
		
		// This runs after super.onCreate(), so this rectangle is the shape the box keeps.
		shape = new Rectangle(pos.x, pos.y, 24, 24);
	}
	
	@Override protected void onRegister() {
		new Renderable(this, baseDepth - 0.1) {
			@Override protected void onRender(Graphics g) {
				// Alpha comes from WaterBlur.blurAlpha: 1 normally, 0.3 while WaterBlur.render is
				// running.
				g.setColor(Color.White.alpha(WaterBlur.blurAlpha));
				g.draw(Assets.ssBoxes.getImage(2), pos.x, pos.y);
			}
		}.create();
		
		// The thin border sits another 0.1 lower in depth than the box image.
		new Renderable(this, baseDepth - 0.2) {
			@Override protected void onRender(Graphics g) {
				g.setColor(Color.White.alpha(WaterBlur.blurAlpha));
				g.draw(Assets.ssTileBorderThin.getImage(0), pos.x, pos.y);
			}
		}.create();
	}
}
