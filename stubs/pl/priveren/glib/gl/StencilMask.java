// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl;

import java.awt.geom.Area;

public class StencilMask {
	protected final Graphics g;
	protected java.awt.Shape oldClip;
	protected int pass = 0;
	
	public StencilMask(Graphics g, Stencil mode) {
		this.g = g;
	}
	
	// first pass: shapes drawn make the mask; second: drawing is clipped to it; third: the clip is cleared
	public StencilMask proceed() {
		pass++;
		if (pass == 1) {
			g.stencil = new Area();
		} else if (pass == 2) {
			oldClip = g.g2.getClip();
			g.g2.clip(g.stencil);
			g.stencil = null;
		} else g.g2.setClip(oldClip);
		return this;
	}
}
