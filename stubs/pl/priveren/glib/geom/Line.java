// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.geom;

public class Line {
	public final double x1, y1, x2, y2;
	
	public Line(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}
}
