// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl;

public enum Stencil {Keep}
