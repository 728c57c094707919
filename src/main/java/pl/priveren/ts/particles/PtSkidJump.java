package pl.priveren.ts.particles;

import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.particle.ParticleSystem;
import pl.priveren.ts.Assets;

public final class PtSkidJump {
	// one still particle of the trail, fading where the player was
	public static void make(ParticleSystem ps, Vector2d pos) {
		ps.add(new ParticleSystem.Particle(Assets.ptFuzzy, pos, new Vector2d(), 1.0, 0.05f));
	}
}
