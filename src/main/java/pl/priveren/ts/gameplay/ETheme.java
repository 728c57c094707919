/*
 * Lists the two themes a Game can be created with.
 */
package pl.priveren.ts.gameplay;

public enum ETheme {
	Jungle,
	Plane,
}
