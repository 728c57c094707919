// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.geom;

import pl.priveren.glib.geom.vector.Vector2d;

public abstract class Shape {
	public final Vector2d pos = new Vector2d();
	
	public abstract java.awt.Shape awt();
	
	// a strict overlap: shapes that only touch do not overlap
	public boolean overlaps(Shape other) {
		return awt().intersects(other.awt().getBounds2D());
	}
}
