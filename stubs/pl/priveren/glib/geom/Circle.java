// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.geom;

import pl.priveren.glib.geom.polygon.Polygon;

public class Circle {
	protected final double x, y, r;
	
	public Circle(double x, double y, double r) {
		this.x = x;
		this.y = y;
		this.r = r;
	}
	
	public Polygon asPolygon(int points) {
		Polygon p = new Polygon();
		for (int i = 0; i < points; i++) p.addPoint(x + r * Math.cos(2 * Math.PI * i / points), y + r * Math.sin(2 * Math.PI * i / points));
		return p;
	}
}
