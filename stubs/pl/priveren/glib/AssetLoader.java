// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import pl.priveren.glib.gl.font.TrueTypeFont;
import pl.priveren.glib.gl.tex.Atlas;
import pl.priveren.glib.gl.tex.Image;
import pl.priveren.glib.gl.tex.SpriteSheet;

public class AssetLoader {
	// fills the annotated static fields of the class; a Shader loads nothing (no GLSL in Java2D)
	public void load(Class<?> assets) throws IOException, IllegalAccessException {
		for (Field f : assets.getFields()) {
			Image.Loadable image = f.getAnnotation(Image.Loadable.class);
			SpriteSheet.Loadable sheet = f.getAnnotation(SpriteSheet.Loadable.class);
			Atlas.Loadable atlas = f.getAnnotation(Atlas.Loadable.class);
			TrueTypeFont.Loadable font = f.getAnnotation(TrueTypeFont.Loadable.class);
			if (image != null) f.set(null, new Image(ImageIO.read(open(image.path()))));
			if (sheet != null) f.set(null, new SpriteSheet(ImageIO.read(open(sheet.path())), sheet.framesX(), sheet.framesY()));
			if (atlas != null) f.set(null, new Atlas(ImageIO.read(open(atlas.path())), new String(open(atlas.path().replace(".png", ".txt")).readAllBytes(), StandardCharsets.UTF_8)));
			if (font != null) f.set(null, new TrueTypeFont(font.name(), font.size()));
		}
	}
	
	protected InputStream open(String path) throws IOException {
		InputStream in = AssetLoader.class.getResourceAsStream("/" + path);
		if (in == null) throw new IOException("missing resource " + path);
		return in;
	}
}
