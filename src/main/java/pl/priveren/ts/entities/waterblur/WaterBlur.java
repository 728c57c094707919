/*
 * Shared water state: a test for whether an entity overlaps any cached water tile, and a pass that
 * redraws water blur renderables four times, shifted by 2 pixels each time. Renderers read
 * blurAlpha so they draw faintly during that pass.
 */
package pl.priveren.ts.entities.waterblur;

import pl.priveren.glib.geom.Shape;
import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.gl.GL;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.logic.standard.EntityCollidable;
import pl.priveren.glib.logic.standard.Renderable;
import pl.priveren.glib.state.State;
import pl.priveren.ts.gameplay.Game;

public class WaterBlur {
	public static boolean blur = false;
	public static float blurAlpha = 1;
	
	public static boolean isInWater(EntityCollidable entity) {
		// Each water rectangle is tested at the entity's current position. An empty cache gives
		// false.
		for (Shape water : Game.me.cacheWaterShapes)
			if (entity.collidesAt(water, entity.pos.x, entity.pos.y))
				return true;
		return false;
	}
	
	// draws what may be in the water again, faintly and a little offset each time
	public static void render(Graphics g) {
		blur = true;
		blurAlpha = 0.3f;
		// The offsets are left, right, up and down, 2 pixels each.
		for (Vector2d offset : new Vector2d[] {new Vector2d(-2, 0), new Vector2d(2, 0), new Vector2d(0, -2), new Vector2d(0, 2)}) {
			GL.translated(offset);
			for (Renderable r : State.get().renderables)
				if (r.owner instanceof IWaterBlur)
					r.render(g);
			// Translating back by the negated offset restores the transform before the next offset
			// is applied.
			GL.translated(offset.Negate());
		}
		// These are reset so that normal rendering afterwards uses full alpha.
		blur = false;
		blurAlpha = 1;
	}
}
