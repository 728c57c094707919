// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl.tex;

import java.awt.image.BufferedImage;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;

// a region of a texture
public class Image {
	@Retention(RetentionPolicy.RUNTIME) public @interface Loadable {String path();}
	
	public final BufferedImage texture, region;
	protected final int x, y;
	public final Vector2d scale = new Vector2d(1, 1), origin = new Vector2d();
	public final Rotation rotation = new Rotation();
	
	public Image(BufferedImage texture) {
		this(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}
	
	public Image(BufferedImage texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.region = texture.getSubimage(x, y, width, height);
	}
	
	public void center() {
		origin.set(getWidth() / 2d, getHeight() / 2d);
	}
	
	public int getWidth() {return region.getWidth();}
	public int getHeight() {return region.getHeight();}
	public int getTextureWidth() {return texture.getWidth();}
	public int getTextureHeight() {return texture.getHeight();}
	
	public Image part(int x, int y, int width, int height) {
		return new Image(texture, this.x + x, this.y + y, width, height);
	}
	
	// Java2D has no colour per corner: the image is drawn with the corners' mean alpha
	public void drawTextureMulticolor(Graphics g, Vector2d pos, Color c1, Color c2, Color c3, Color c4) {
		g.setColor(c1.alpha((c1.a + c2.a + c3.a + c4.a) / 4));
		g.draw(this, pos.x, pos.y);
	}
	
	public class Rotation extends Vector2d {
		public double angle = 0;
		
		public void center() {
			set(getWidth() / 2d, getHeight() / 2d);
		}
	}
}
