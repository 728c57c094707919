// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl.tex;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SVGTextureLoader {
	@Retention(RetentionPolicy.RUNTIME) public @interface Options {int height();}
}
