// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl;

import pl.priveren.glib.geom.vector.Vector2d;

public final class GL {
	static float thickness = 1;
	static Graphics current;
	
	public static void setThickness(float thickness) {
		GL.thickness = thickness;
	}
	
	public static void translated(Vector2d v) {
		current.g2.translate(v.x, v.y);
	}
}
