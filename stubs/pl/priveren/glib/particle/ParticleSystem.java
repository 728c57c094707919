// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.particle;

import java.util.ArrayList;
import java.util.List;

import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.gl.BlendMode;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.gl.tex.Image;

// blend modes are ignored
public class ParticleSystem {
	public final List<Particle> particles = new ArrayList<Particle>();
	
	public ParticleSystem() {}
	public ParticleSystem(BlendMode mode) {}
	
	public void add(Particle p) {
		particles.add(p);
	}
	
	public void update() {
		particles.removeIf(Particle::update);
	}
	
	public void render(Graphics g) {
		for (Particle p : particles) p.render(g);
	}
	
	// an image that moves and fades; gone when it has faded out
	public static class Particle {
		protected final Image image;
		protected final Vector2d pos, vel;
		protected final double scale;
		protected final float fade;
		protected float alpha = 1;
		
		public Particle(Image image, Vector2d pos, Vector2d vel, double scale, float fade) {
			this.image = image;
			this.pos = new Vector2d(pos.x, pos.y);
			this.vel = vel;
			this.scale = scale;
			this.fade = fade;
		}
		
		protected boolean update() {
			pos.add(vel);
			alpha -= fade;
			return alpha <= 0;
		}
		
		protected void render(Graphics g) {
			image.scale.set(scale, scale);
			g.setColor(Color.White.alpha(alpha));
			g.draw(image, pos.x, pos.y);
		}
	}
}
