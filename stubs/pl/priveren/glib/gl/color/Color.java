// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl.color;

import pl.priveren.glib.animfx.Interpolate;

public class Color {
	public static final Color White = new Color(1, 1, 1, 1), Black = new Color(0, 0, 0, 1), Purple = new Color(.5f, 0, .5f, 1),
			TransparentBlack = new Color(0, 0, 0, 0), DarkCyan = new Color(0, .55f, .55f, 1);
	public final float r, g, b, a;
	
	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = Math.max(0, Math.min(1, a));
	}
	
	public Color alpha(float a) {
		return new Color(r, g, b, a);
	}
	
	public Color interpolate(Color to, float ratio, Interpolate how) {
		return new Color(r + (to.r - r) * ratio, g + (to.g - g) * ratio, b + (to.b - b) * ratio, a + (to.a - a) * ratio);
	}
	
	public java.awt.Color toAwt() {
		return new java.awt.Color(r, g, b, a);
	}
}
