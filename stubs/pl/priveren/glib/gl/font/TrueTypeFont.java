// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl.font;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// a system font by name; a name the JDK lacks (Calibri) falls back to its default
public class TrueTypeFont extends Font {
	@Retention(RetentionPolicy.RUNTIME) public @interface Loadable {String name(); int size();}
	
	public TrueTypeFont(String name, int size) {
		super(new java.awt.Font(name, java.awt.Font.PLAIN, size));
	}
}
