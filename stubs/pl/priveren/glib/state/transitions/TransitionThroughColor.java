// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.state.transitions;

import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.geom.vector.Vector2i;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;

// fades to the colour, or with in from it
public class TransitionThroughColor {
	protected final Color color;
	protected final float speed;
	protected final boolean in;
	protected float alpha;
	
	public TransitionThroughColor(Color color, float speed) {
		this(color, speed, false);
	}
	
	public TransitionThroughColor(Color color, float speed, boolean in) {
		this.color = color;
		this.speed = speed;
		this.in = in;
		alpha = in ? 1 : 0;
	}
	
	// true when done
	public boolean update() {
		alpha += in ? -speed : speed;
		return in ? alpha <= 0 : alpha >= 1;
	}
	
	public void render(Graphics g, Vector2i size) {
		g.setColor(color.alpha(alpha));
		g.draw(new Rectangle(0, 0, size.x, size.y));
	}
}
