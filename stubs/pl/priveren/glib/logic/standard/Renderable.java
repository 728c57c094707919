// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.logic.standard;

import java.util.List;

import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.state.State;

public abstract class Renderable {
	public final EntityBase owner;
	public final double depth;
	
	public Renderable(EntityBase owner, double depth) {
		this.owner = owner;
		this.depth = depth;
	}
	
	protected abstract void onRender(Graphics g);
	
	public void render(Graphics g) {
		onRender(g);
	}
	
	// registered in the current state, kept in drawing order: higher depth first
	public Renderable create() {
		List<Renderable> list = State.get().renderables;
		int i = 0;
		while (i < list.size() && list.get(i).depth >= depth) i++;
		list.add(i, this);
		return this;
	}
}
