// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.logic.standard;

import java.util.ArrayList;
import java.util.List;

import pl.priveren.glib.geom.Shape;

// its shape stands at its pos; overlaps are strict, and it never collides with itself
public class EntityCollidable extends EntityRenderable {
	public Shape shape;
	
	public boolean collidesAt(Shape other, double x, double y) {
		shape.pos.set(x, y);
		return shape.overlaps(other);
	}
	
	public boolean collidesAt(EntityCollidable other, double x, double y) {
		if (other == this) return false;
		other.shape.pos.set(other.pos.x, other.pos.y);
		return collidesAt(other.shape, x, y);
	}
	
	public boolean collidesAt(List<? extends EntityCollidable> others, double x, double y) {
		for (EntityCollidable other : others) if (collidesAt(other, x, y)) return true;
		return false;
	}
	
	public List<EntityCollidable> collidesAtWith(List<? extends EntityCollidable> others, double x, double y) {
		List<EntityCollidable> with = new ArrayList<EntityCollidable>();
		for (EntityCollidable other : others) if (collidesAt(other, x, y)) with.add(other);
		return with;
	}
}
