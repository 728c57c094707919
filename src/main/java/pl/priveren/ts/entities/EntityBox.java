/*
 * Base box entity drawn at depth -5 that reports itself as affected by both slowing and stopping
 * of time.
 */
package pl.priveren.ts.entities;

import pl.priveren.glib.logic.standard.EntityCollidable;
import pl.priveren.ts.entities.waterblur.IWaterBlur;
import pl.priveren.ts.gameplay.ITimeAffected;

public class EntityBox extends EntityCollidable implements IWaterBlur, ITimeAffected {
	public EntityBox() {
		this.baseDepth = -5d;
	}

	@Override public boolean affectedSlow() {
		return true;
	}

	@Override public boolean affectedStop() {
		return true;
	}
}
