/*
 * Full-screen overlay driven by Game.me.time: each update steps musicPitch by 0.05 toward 1, 0.5
 * or 0, fades a purple slow tint or a white stop tint to match, and scrolls a tiled texture at a
 * speed tied to the pitch. Rendering draws the tiles in screen space by undoing the game's
 * translation, then restoring it. The most recently created instance is exposed through me.
 */
package pl.priveren.ts.entities.effects;

import pl.priveren.Math2;
import pl.priveren.glib.geom.vector.Vector2i;
import pl.priveren.glib.gl.GL;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.logic.standard.EntityRenderable;
import pl.priveren.glib.state.State;
import pl.priveren.ts.Assets;
import pl.priveren.ts.gameplay.Game;

public class EffectOverlayTime extends EntityRenderable {
	public static EffectOverlayTime me = null;
	
	protected double scrollX = 0;
	public float musicPitch = 1.0f;
	public float alphaSlow = 0.0f, alphaStop = 0.0f;
	
	public EffectOverlayTime () {
		baseDepth = -100000;
	}
	
	@Override protected void onCreate() {
		me = this;
	}
	
	@Override protected void onUpdate() {
		switch (Game.me.time) {
		case Normal:
			if (musicPitch < 1.0f) {
				// Tints fade only once the pitch is no longer negative.
				if (musicPitch >= 0.0f) {
					alphaSlow -= 0.05f;
					alphaStop -= 0.05f;
				}
				musicPitch += 0.05f;
			}
			break;
		case Slow:
			if (musicPitch < 0.5f) {
				musicPitch += 0.05f;
				if (musicPitch >= 0.0f) {
					alphaSlow += 0.05f;
					alphaStop -= 0.05f;
				}
			}
			// Coming down from 1.0 this takes ten updates to reach 0.5.
			if (musicPitch > 0.5f) {
				musicPitch -= 0.05f;
				alphaSlow += 0.05f;
				alphaStop -= 0.05f;
			}
			break;
		case Stop:
			// A negative pitch first climbs back to zero; otherwise it falls and is clamped at
			// zero.
			if (musicPitch < 0.0f) {
				musicPitch += 0.05f;
			} else {
				musicPitch -= 0.05f;
				musicPitch = Math.max(musicPitch,0.0f);
				alphaSlow -= 0.05f;
				alphaStop += 0.05f;
			}
			break;
		}
		// Each tint's opacity is capped at 0.5.
		alphaSlow = Math2.limit(alphaSlow,0,0.5f);
		alphaStop = Math2.limit(alphaStop,0,0.5f);
		
		// Speed is 2 pixels per update at pitch 0.5 or above, else pitch times 4; pitch 0.25 gives
		// 1 pixel and pitch 0 stops the scroll.
		if (musicPitch >= 0.5f) scrollX += 2;
		else scrollX += musicPitch * 4;
		// Wraps the offset back into one texture width.
		if (scrollX < 0) scrollX += Assets.sOverlayTime.getTextureWidth();
		if (scrollX > Assets.sOverlayTime.getTextureWidth()) scrollX -= Assets.sOverlayTime.getTextureWidth();
	}
	
	@Override protected void onRender(Graphics g) {
		Vector2i size = State.get().getDisplaySize();
		g.toggleAbsolute();
		// Undoing the camera translation keeps the overlay fixed on screen.
		GL.translated(Game.me.translateV.Negate());
		if (alphaSlow > 0) {
			g.setColor(Color.Purple.alpha(alphaSlow));
			for (int y=0; y<size.y; y+=Assets.sOverlayTime.getTextureHeight()) {
				// Starting one texture width left of the scroll offset keeps the left edge
				// covered.
				for (int x=(int)(scrollX-Assets.sOverlayTime.getTextureWidth()); x<size.x; x+=Assets.sOverlayTime.getTextureWidth()) g.draw(Assets.sOverlayTime,x,y);
			}
		}
		if (alphaStop > 0) {
			g.setColor(Color.White.alpha(alphaStop));
			for (int y=0; y<size.y; y+=Assets.sOverlayTime.getTextureHeight()) {
				for (int x=(int)(scrollX-Assets.sOverlayTime.getTextureWidth()); x<size.x; x+=Assets.sOverlayTime.getTextureWidth()) g.draw(Assets.sOverlayTime,x,y);
			}
		}
		GL.translated(Game.me.translateV);
		g.toggleAbsolute();
	}
}
