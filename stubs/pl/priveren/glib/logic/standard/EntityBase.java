// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.logic.standard;

import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.state.State;

public class EntityBase {
	public final Vector2d pos = new Vector2d();
	public double baseDepth = 0;
	protected boolean started = false, destroyed = false;
	
	// registers the entity in the current state
	public EntityBase create() {
		onCreate();
		State.get().entities.add(this);
		onRegister();
		return this;
	}
	
	public EntityBase create(Vector2d pos) {
		this.pos.set(pos.x, pos.y);
		return create();
	}
	
	public void destroy() {
		destroyed = true;
		State.get().entities.remove(this);
		State.get().renderables.removeIf(r -> r.owner == this);
	}
	
	// one tick
	public void update() {
		if (destroyed) return;
		if (!started) {
			started = true;
			onFirstUpdate();
		}
		onUpdate();
	}
	
	protected void onCreate() {}
	protected void onRegister() {}
	protected void onFirstUpdate() {}
	protected void onUpdate() {}
}
