/*
 * A box that falls with a capped speed, slower in water. It moves one pixel at a time, so it stops
 * flush against walls and other boxes.
 */
package pl.priveren.ts.entities;

import java.util.List;

import pl.priveren.Util;
import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.logic.standard.Entities;
import pl.priveren.glib.logic.standard.EntityBase;
import pl.priveren.glib.logic.standard.EntityCollidable;
import pl.priveren.ts.entities.waterblur.WaterBlur;
import pl.priveren.ts.gameplay.Game;

public class EntityBoxGravity extends EntityBox implements IGravity {
	public Vector2d toMove = new Vector2d(), vel = new Vector2d();
	
	protected double getYAcceleration(boolean inWater) {
		// 0.5 per update on land, and 0.5 * 2/3 = 1/3 in water.
		return 0.5f * (inWater ? 2f/3f : 1);
	}

	protected double getYVelocityLimit() {
		return 12;
	}
	
	@Override protected void onUpdate() {
		List<EntityCollidable> platforms = Util.getAllOf(getPlatforms(), EntityCollidable.class);
		
		boolean collidesD = collidesAt(platforms, pos.x, pos.y + 1);
		boolean inWater = WaterBlur.isInWater(this);
		double mod = Game.me.time.getSpeed(this);
		
		if (!collidesD) {
			double fallSpeed = getYAcceleration(inWater) * mod;
			double limit = getYVelocityLimit();

			if (vel.y < limit) vel.y += fallSpeed;
			// A speed over the limit is cut by one step and clamped to 12 if it drops below: 11.8
			// + 0.5 = 12.3, then back to 11.8, then set to 12.
			if (vel.y > limit) {
				vel.y -= fallSpeed;
				if (vel.y < limit) vel.y = limit;
			}
		}
		
		// Velocity is quartered in water, and fractions accumulate in toMove. With vel.y 1.3 at
		// speed 1, the loop moves one pixel and carries 0.3 into the next update.
		toMove.add(new Vector2d(inWater ? vel.x / 4 : vel.x, inWater ? vel.y / 4 : vel.y).scale(mod));
		boolean repeat;
		do {
			repeat = false;
			if (toMove.y >= 0.5f || toMove.y < -0.5f) {
				repeat = true;
				int sign = (int)Math.signum(toMove.y);
				if (!collidesAt(platforms, pos.x, pos.y + sign)) {
					pos.y += sign;
					toMove.y -= sign;
				} else {
					// Hitting a platform discards the remaining movement and the vertical speed.
					toMove.y = 0;
					vel.y = 0;
				}
			}
		} while (repeat);
	}
	
	protected List<EntityBase> getPlatforms() {
		return Entities.getTypes(EntityWall.class, EntityBox.class);
	}
}
