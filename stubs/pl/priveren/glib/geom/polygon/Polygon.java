// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.geom.polygon;

import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import pl.priveren.glib.geom.Line;
import pl.priveren.glib.geom.Shape;

public class Polygon extends Shape {
	protected final List<double[]> points = new ArrayList<double[]>();
	
	public void addPoint(double x, double y) {
		points.add(new double[] {x, y});
	}
	
	public List<Line> getLines(boolean closed) {
		List<Line> lines = new ArrayList<Line>();
		for (int i = 1; i < points.size() + (closed ? 1 : 0); i++) {
			double[] a = points.get(i - 1), b = points.get(i % points.size());
			lines.add(new Line(a[0], a[1], b[0], b[1]));
		}
		return lines;
	}
	
	@Override public java.awt.Shape awt() {
		Path2D.Double path = new Path2D.Double();
		for (double[] p : points) {
			if (path.getCurrentPoint() == null) path.moveTo(p[0], p[1]);
			else path.lineTo(p[0], p[1]);
		}
		path.closePath();
		return path;
	}
}
