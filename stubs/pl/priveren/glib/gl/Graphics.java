// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.util.Deque;
import java.util.LinkedList;

import pl.priveren.glib.geom.Line;
import pl.priveren.glib.geom.Shape;
import pl.priveren.glib.geom.polygon.Polygon;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.gl.tex.Image;

public class Graphics {
	public final Graphics2D g2;
	protected Color color = Color.White;
	protected Deque<java.awt.Shape> clips = new LinkedList<java.awt.Shape>();
	Area stencil = null;
	
	public Graphics(Graphics2D g2) {
		this.g2 = g2;
		GL.current = this;
	}
	
	public void setColor(Color color) {
		this.color = color;
		g2.setColor(color.toAwt());
	}
	
	// the image's region, scaled, turned about its rotation centre and drawn from its origin; only the colour's alpha is applied
	public void draw(Image img, double x, double y) {
		if (stencil != null) return;
		AffineTransform old = g2.getTransform();
		g2.translate(x, y);
		g2.rotate(Math.toRadians(img.rotation.angle), img.rotation.x, img.rotation.y);
		g2.scale(img.scale.x, img.scale.y);
		g2.translate(-img.origin.x, -img.origin.y);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, color.a));
		g2.drawImage(img.region, 0, 0, null);
		g2.setComposite(AlphaComposite.SrcOver);
		g2.setTransform(old);
	}
	
	public void draw(Shape shape) {
		draw(shape, true);
	}
	
	public void draw(Shape shape, boolean filled) {
		if (stencil != null) {
			if (filled) stencil.add(new Area(shape.awt()));
		} else if (filled) g2.fill(shape.awt());
		else outline(shape.awt());
	}
	
	public void draw(Line line) {
		if (stencil == null) outline(new Line2D.Double(line.x1, line.y1, line.x2, line.y2));
	}
	
	protected void outline(java.awt.Shape outline) {
		g2.setStroke(new BasicStroke(GL.thickness));
		g2.draw(outline);
	}
	
	// there is no camera in the stand-in: everything is drawn in window coordinates
	public void toggleAbsolute() {}
	
	public void pushTransformedClip(double x, double y, double w, double h) {
		clips.push(g2.getClip());
		g2.clip(new java.awt.geom.Rectangle2D.Double(x, y, w, h));
	}
	
	public void popTransformedClip() {
		g2.setClip(clips.pop());
	}
}
