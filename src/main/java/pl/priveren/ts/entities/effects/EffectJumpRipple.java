/*
 * A fading ring effect: each update lowers alpha by 0.05 and destroys the entity once alpha
 * reaches zero, which takes about twenty updates. Rendering derives the ring's size from the same
 * alpha and centres it on pos.
 */
package pl.priveren.ts.entities.effects;

import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.gl.tex.Image;
import pl.priveren.glib.logic.standard.EntityRenderable;
import pl.priveren.ts.Assets;

public class EffectJumpRipple extends EntityRenderable {
	public enum EOrientation {Vertical, Horizontal}
	
	protected final EOrientation orientation;
	protected float alpha = 1.0f;
	
	public EffectJumpRipple(EOrientation orientation) {
		this.orientation = orientation;
	}
	
	@Override protected void onUpdate() {
		alpha -= 0.05f;
		if (alpha <= 0) destroy();
	}
	
	// a ring growing as it fades, flattened across its orientation
	@Override protected void onRender(Graphics g) {
		Image ring = Assets.ptFuzzyRing;
		// At alpha 1, size is 1 and flat is 1/3. As alpha falls toward 0, size approaches 2.
		double size = 2 - alpha, flat = size / 3;
		double sx = orientation == EOrientation.Horizontal ? size : flat, sy = orientation == EOrientation.Horizontal ? flat : size;
		// The scale is set on the shared Assets image and stays on it after this draw.
		ring.scale.set(sx, sy);
		g.setColor(Color.White.alpha(alpha));
		// Subtracting half the scaled width and height centres the ring on pos.
		g.draw(ring, pos.x - ring.getWidth() * sx / 2, pos.y - ring.getHeight() * sy / 2);
	}
}
