// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.geom;

import java.awt.GradientPaint;

import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;

public class Rectangle extends Shape {
	public final Vector2d size;
	
	public Rectangle(double x, double y, double w, double h) {
		pos.set(x, y);
		size = new Vector2d(w, h);
	}
	
	@Override public java.awt.Shape awt() {
		return new java.awt.geom.Rectangle2D.Double(pos.x, pos.y, size.x, size.y);
	}
	
	// corners top-left, top-right, bottom-left, bottom-right; Java2D blends along one axis: down when the top corners match, else across
	public void drawMulticolor(Graphics g, boolean filled, Color c1, Color c2, Color c3, Color c4) {
		boolean down = c1 == c2;
		g.g2.setPaint(new GradientPaint((float)pos.x, (float)pos.y, c1.toAwt(), (float)(down ? pos.x : pos.x + size.x), (float)(down ? pos.y + size.y : pos.y), (down ? c3 : c2).toAwt()));
		if (filled) g.g2.fill(awt());
		else g.g2.draw(awt());
	}
}
