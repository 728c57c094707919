package pl.priveren.ts.particles;

import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.particle.ParticleSystem;
import pl.priveren.ts.Assets;
import pl.priveren.ts.Main;

public final class PtLand {
	// dust along the ground, to the right or to the left
	public static void make(ParticleSystem ps, Vector2d pos, boolean right) {
		make(ps, pos, right ? -10.0 : 190.0);
	}
	
	// dust thrown at an angle in degrees (0 right, 90 down), spread a little
	public static void make(ParticleSystem ps, Vector2d pos, double angle) {
		double a = Math.toRadians(angle + Main.rand.nextInt(21) - 10);
		double speed = 0.5 + Main.rand.nextDouble();
		ps.add(new ParticleSystem.Particle(Assets.ptFuzzy, pos, new Vector2d(Math.cos(a) * speed, Math.sin(a) * speed), 0.3 + Main.rand.nextDouble() * 0.3, 0.04f));
	}
	
	// landing: dust both ways
	public static void make(ParticleSystem ps, Vector2d pos) {
		make(ps, pos, true);
		make(ps, pos, false);
	}
}
