/*
 * Shows the shared wall-hint message as a framed, word-wrapped text box across the top of the
 * screen, faded by EntityWallHint's static alpha.
 */
package pl.priveren.ts.entities.hud;

import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.geom.vector.Vector2i;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.gl.font.TextHelper;
import pl.priveren.glib.logic.standard.EntityRenderable;
import pl.priveren.glib.state.State;
import pl.priveren.ts.Assets;
import pl.priveren.ts.AtlasHelper;
import pl.priveren.ts.entities.EntityWallHint;

public class HudHintDisplay extends EntityRenderable {
	public HudHintDisplay() {
		super();
		this.baseDepth = -10000000;
	}

	@Override
	protected void onRender(Graphics g) {
		// Nothing is drawn while the hint is fully faded or no message is set.
		if (EntityWallHint.alpha<=0 || EntityWallHint.globalMessage==null) return;

		// Absolute mode is toggled on here and toggled back at the end, so the two calls must stay
		// paired.
		g.toggleAbsolute();
		Vector2i size = State.get().getDisplaySize();
		
		String str = TextHelper.wordwrap(Assets.font24,EntityWallHint.globalMessage,size.x-40).toString();
		double strH = Assets.font24.getHeight()*str.split("\\r?\\n").length;
		// The box is at least as tall as the frame's top and bottom corner images plus 4 pixels,
		// so a single-line hint still fits inside the frame.
		strH = Math.max(strH,Assets.aFrameText.getImage("topleft").getHeight()+Assets.aFrameText.getImage("bottomleft").getHeight()+4);
		
		g.setColor(Color.White.alpha(EntityWallHint.alpha));
		AtlasHelper.renderFrame(g,new Rectangle(12,12,size.x-24,strH+6),Assets.aFrameText);
		g.setColor(Color.White.alpha(EntityWallHint.alpha));
		TextHelper.drawWrapped(g,Assets.font24,20,21,str,size.x-40);
		g.toggleAbsolute();
	}
}
