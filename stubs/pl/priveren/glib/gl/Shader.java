// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Shader {
	@Retention(RetentionPolicy.RUNTIME) public @interface Loadable {String path(); boolean mixTexturing() default false;}
}
