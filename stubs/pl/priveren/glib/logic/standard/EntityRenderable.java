// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.logic.standard;

import pl.priveren.glib.gl.Graphics;

public class EntityRenderable extends EntityBase {
	protected void onRender(Graphics g) {}
	
	@Override protected void onRegister() {
		new Renderable(this, baseDepth) {
			@Override protected void onRender(Graphics g) {EntityRenderable.this.onRender(g);}
		}.create();
	}
}
