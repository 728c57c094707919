// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl.tex;

import java.awt.image.BufferedImage;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

// named regions of a texture, read from lines of "name x y width height"
public class Atlas {
	@Retention(RetentionPolicy.RUNTIME) public @interface Loadable {String path();}
	
	protected final Map<String, Image> images = new HashMap<String, Image>();
	
	public Atlas(BufferedImage texture, String regions) {
		for (String line : regions.split("\n")) {
			String[] p = line.trim().split(" ");
			if (p.length == 5) images.put(p[0], new Image(texture, Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]), Integer.parseInt(p[4])));
		}
	}
	
	public Image getImage(String name) {return images.get(name);}
}
