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
	
	protected double xx = 0;
	public float musicPitch = 1.0f;
	public float a1 = 0.0f, a2 = 0.0f;
	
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
				if (musicPitch >= 0.0f) {
					a1 -= 0.05f;
					a2 -= 0.05f;
				}
				musicPitch += 0.05f;
			}
			break;
		case Slow:
			if (musicPitch < 0.5f) {
				musicPitch += 0.05f;
				if (musicPitch >= 0.0f) {
					a1 += 0.05f;
					a2 -= 0.05f;
				}
			}
			if (musicPitch > 0.5f) {
				musicPitch -= 0.05f;
				a1 += 0.05f;
				a2 -= 0.05f;
			}
			break;
		case Stop:
			if (musicPitch < 0.0f) {
				musicPitch += 0.05f;
			} else {
				musicPitch -= 0.05f;
				musicPitch = Math.max(musicPitch,0.0f);
				a1 -= 0.05f;
				a2 += 0.05f;
			}
			break;
		}
		a1 = Math2.limit(a1,0,0.5f);
		a2 = Math2.limit(a2,0,0.5f);
		
		if (musicPitch >= 0.5f) xx += 2;
		else xx += musicPitch * 4;
		if (xx < 0) xx += Assets.sOverlayTime.getTextureWidth();
		if (xx > Assets.sOverlayTime.getTextureWidth()) xx -= Assets.sOverlayTime.getTextureWidth();
	}
	
	@Override protected void onRender(Graphics g) {
		Vector2i size = State.get().getDisplaySize();
		g.toggleAbsolute();
		GL.translated(Game.me.translateV.Negate());
		if (a1 > 0) {
			g.setColor(Color.Purple.alpha(a1));
			for (int y=0; y<size.y; y+=Assets.sOverlayTime.getTextureHeight()) {
				for (int x=(int)(xx-Assets.sOverlayTime.getTextureWidth()); x<size.x; x+=Assets.sOverlayTime.getTextureWidth()) g.draw(Assets.sOverlayTime,x,y);
			}
		}
		if (a2 > 0) {
			g.setColor(Color.White.alpha(a2));
			for (int y=0; y<size.y; y+=Assets.sOverlayTime.getTextureHeight()) {
				for (int x=(int)(xx-Assets.sOverlayTime.getTextureWidth()); x<size.x; x+=Assets.sOverlayTime.getTextureWidth()) g.draw(Assets.sOverlayTime,x,y);
			}
		}
		GL.translated(Game.me.translateV);
		g.toggleAbsolute();
	}
}
