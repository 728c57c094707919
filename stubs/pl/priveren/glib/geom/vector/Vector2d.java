// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.geom.vector;

public class Vector2d {
	public double x, y;
	
	public Vector2d() {}
	
	public Vector2d(double x, double y) {
		set(x, y);
	}
	
	public Vector2d set(double x, double y) {
		this.x = x;
		this.y = y;
		return this;
	}
	
	public Vector2d add(Vector2d v) {
		return set(x + v.x, y + v.y);
	}
	
	public Vector2d scale(double s) {
		return set(x * s, y * s);
	}
	
	public Vector2d Add(double x, double y) {
		return new Vector2d(this.x + x, this.y + y);
	}
	
	public Vector2d Negate() {
		return new Vector2d(-x, -y);
	}
}
