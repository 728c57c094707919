// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl.tex;

import java.awt.image.BufferedImage;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// framesX x framesY frames, row by row
public class SpriteSheet {
	@Retention(RetentionPolicy.RUNTIME) public @interface Loadable {String path(); int framesX() default 1; int framesY() default 1;}
	
	protected final Image[] frames;
	
	public SpriteSheet(BufferedImage texture, int framesX, int framesY) {
		int w = texture.getWidth() / framesX, h = texture.getHeight() / framesY;
		frames = new Image[framesX * framesY];
		for (int i = 0; i < frames.length; i++) frames[i] = new Image(texture, i % framesX * w, i / framesX * h, w, h);
	}
	
	public int getCount() {return frames.length;}
	public Image getImage(int i) {return frames[i];}
}
