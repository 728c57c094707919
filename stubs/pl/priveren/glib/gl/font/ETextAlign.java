// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl.font;

public enum ETextAlign {TopCenter}
