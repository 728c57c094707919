/*
 * Holds one level's shared state: tile grid size, theme, water map and current time speed. Other
 * classes reach it through the static me field.
 */
package pl.priveren.ts.gameplay;

import java.util.LinkedList;
import java.util.List;

import pl.priveren.glib.geom.Shape;
import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.geom.vector.Vector2i;

public class Game {
	/**
	 * Null until it is assigned; renderers read it directly, so it must be set before they run.
	 */
	public static Game me = null;
	public final Vector2i tileSize;
	public final ETheme theme;
	public final boolean[][] water;
	public final List<Shape> cacheWaterShapes = new LinkedList<Shape>();
	public ETime time = ETime.Normal;
	public Vector2d translateV = new Vector2d();
	
	public Game(Vector2i tileSize, ETheme theme) {
		this.tileSize = tileSize;
		this.theme = theme;
		// Indexed as water[x][y] over columns and rows; every cell starts false.
		this.water = new boolean[tileSize.x][tileSize.y];
	}
}
