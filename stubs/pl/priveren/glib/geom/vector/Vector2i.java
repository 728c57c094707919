// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.geom.vector;

public class Vector2i {
	public final int x, y;
	
	public Vector2i(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
