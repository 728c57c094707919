/*
 * Draws a stretchable frame into a rectangle from nine pieces: four corners at natural size, four
 * edges stretched along one axis, and a centre stretched along both. The Atlas overload looks the
 * pieces up by fixed names and forwards them.
 */
package pl.priveren.ts;

import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.tex.Atlas;
import pl.priveren.glib.gl.tex.Image;

public final class AtlasHelper {
	public static void renderFrame(Graphics g, Rectangle rect, Atlas atlas) {
		renderFrame(g, rect,
				atlas.getImage("topleft"), atlas.getImage("topright"),
				atlas.getImage("bottomleft"), atlas.getImage("bottomright"),
				atlas.getImage("top"), atlas.getImage("bottom"), atlas.getImage("left"),
				atlas.getImage("right"), atlas.getImage("center"));
	}
	
	public static void renderFrame(Graphics g, Rectangle rect, Image tl, Image tr, Image bl, Image br, Image t, Image b, Image l, Image r, Image c) {
		// Scale is stored on the shared image, so corners are reset to 1 in case an earlier call
		// left them stretched.
		tl.scale.set(1, 1);
		g.draw(tl, rect.pos.x, rect.pos.y);
		tr.scale.set(1, 1);
		g.draw(tr, rect.pos.x + rect.size.x - tr.getWidth(), rect.pos.y);
		bl.scale.set(1, 1);
		g.draw(bl, rect.pos.x, rect.pos.y + rect.size.y - bl.getHeight());
		br.scale.set(1, 1);
		g.draw(br, rect.pos.x + rect.size.x - br.getWidth(), rect.pos.y + rect.size.y - br.getHeight());
		
		// The factor maps the edge's own width onto the gap between corners: for a 100-wide rect
		// with 8-wide corners and a 4-wide top, it is (1/4)*84 = 21, so the top covers 84 pixels.
		t.scale.set((1d / t.getWidth()) * (rect.size.x - tr.getWidth() - tl.getWidth()), 1);
		g.draw(t, rect.pos.x + tl.getWidth(), rect.pos.y);
		b.scale.set((1d / b.getWidth()) * (rect.size.x - br.getWidth() - bl.getWidth()), 1);
		g.draw(b, rect.pos.x + bl.getWidth(), rect.pos.y + rect.size.y - b.getHeight());
		l.scale.set(1, (1d / l.getHeight()) * (rect.size.y - tl.getHeight() - bl.getHeight()));
		g.draw(l, rect.pos.x, rect.pos.y + tl.getHeight());
		r.scale.set(1, (1d / r.getHeight()) * (rect.size.y - tr.getHeight() - br.getHeight()));
		g.draw(r, rect.pos.x + rect.size.x - r.getWidth(), rect.pos.y + tr.getHeight());
		
		// Sized from the top corners' widths and the left corners' heights, so it lines up with
		// the top and left edges.
		c.scale.set((1d / c.getWidth()) * (rect.size.x - tr.getWidth() - tl.getWidth()), (1d / c.getHeight()) * (rect.size.y - tl.getHeight() - bl.getHeight()));
		g.draw(c, rect.pos.x + tl.getWidth(), rect.pos.y + tl.getHeight());
	}
}
