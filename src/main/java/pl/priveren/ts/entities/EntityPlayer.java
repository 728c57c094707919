/*
 * Player-controlled 24x24 square that, on each update, turns arrow keys into velocity through
 * acceleration, deceleration and gravity, then moves one pixel at a time against walls and boxes.
 * It can push a single pushable box while standing. Jumps tracks ground and air jumps, wall jumps
 * and skid jumps. In water, displacement is a quarter of velocity. Particle systems are fed during
 * the update and drawn by the first of four Renderable layers; the other three draw the body, eyes
 * and border.
 */
package pl.priveren.ts.entities;

import java.util.List;

import pl.priveren.Math2;
import pl.priveren.Util;
import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.gl.BlendMode;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.input.KInput;
import pl.priveren.glib.logic.standard.Entities;
import pl.priveren.glib.logic.standard.EntityBase;
import pl.priveren.glib.logic.standard.EntityCollidable;
import pl.priveren.glib.logic.standard.Renderable;
import pl.priveren.glib.particle.ParticleSystem;
import pl.priveren.glib.state.State;
import pl.priveren.glib.state.transitions.TransitionThroughColor;
import pl.priveren.ts.Assets;
import pl.priveren.ts.Main;
import pl.priveren.ts.entities.effects.EffectJumpRipple;
import pl.priveren.ts.entities.waterblur.IWaterBlur;
import pl.priveren.ts.entities.waterblur.WaterBlur;
import pl.priveren.ts.gameplay.ETime;
import pl.priveren.ts.gameplay.Game;
import pl.priveren.ts.gameplay.TestLevel;
import pl.priveren.ts.particles.PtLand;
import pl.priveren.ts.particles.PtSkidJump;
import pl.priveren.ts.states.StateGame;

public class EntityPlayer extends EntityCollidable implements IGravity, IWaterBlur {
	/**
	 * Accumulated displacement not yet applied; the movement loop consumes whole pixels and
	 * carries the fractional remainder into the next update.
	 */
	public Vector2d toMove = new Vector2d();
	public Vector2d vel = new Vector2d();
	
	public Jumps jumps = new Jumps();
	/**
	 * Eye offset, nudged by direction input and drawn in the eye layer; decays toward zero when
	 * there is no clear direction.
	 */
	protected int frame = 0;
	protected boolean doingSkid = false;
	protected boolean doSlide = false;
	protected boolean didPush = false;
	
	protected ParticleSystem psSkidJump = new ParticleSystem();
	protected ParticleSystem psLand = new ParticleSystem(BlendMode.Normal);
	
	public EntityPlayer() {
		baseDepth = 5.0;
	}
	
	@Override protected void onCreate() {
		shape = new Rectangle(pos.x, pos.y, 24.0, 24.0);
	}
	
	protected double getXAcceleration() {return 0.5;}
	protected double getXDeceleration() {return 0.25;}
	/**
	 * Example: sliding down a wall in water gives 0.125 * 2/3 ≈ 0.083 per update, against 0.5 in
	 * free fall.
	 */
	protected double getYAcceleration(boolean againstWall, boolean water) {return (againstWall ? 0.125 : 0.5) * (water ? 2f/3f : 1.0f);}
	
	protected double getXVelocityLimit() {return 4.0;}
	protected double getYVelocityLimit(boolean againstWall) {return againstWall ? 3.0 : 12.0;}
	
	protected double getWallJumpXVelocity() {return 8.0;}
	protected double getJumpYVelocity(boolean skid, boolean wall) {if (wall) return 6.0; return skid ? 11.0 : 8.5;}
	
	@Override protected void onUpdate() {
		// keys 1-4: switch to the test levels
		if (KInput.isPressed(2))
			State.change(new StateGame(TestLevel.level1), new TransitionThroughColor(Color.Black, 0.025f), new TransitionThroughColor(Color.Black, 0.025f, true));
		if (KInput.isPressed(3))
			State.change(new StateGame(TestLevel.level2), new TransitionThroughColor(Color.Black, 0.025f), new TransitionThroughColor(Color.Black, 0.025f, true));
		if (KInput.isPressed(4))
			State.change(new StateGame(TestLevel.level3), new TransitionThroughColor(Color.Black, 0.025f), new TransitionThroughColor(Color.Black, 0.025f, true));
		if (KInput.isPressed(5))
			State.change(new StateGame(TestLevel.level4), new TransitionThroughColor(Color.Black, 0.025f), new TransitionThroughColor(Color.Black, 0.025f, true));
		// keys Z, X, C: stop, slow down or restore time
		if (KInput.isPressed(44))
			Game.me.time = ETime.Stop;
		if (KInput.isPressed(45))
			Game.me.time = ETime.Slow;
		if (KInput.isPressed(46))
			Game.me.time = ETime.Normal;
		
		// Built once per update and shared by the contact checks, jump checks and movement loop
		// below.
		List<EntityCollidable> platforms = Util.getAllOf(getPlatforms(), EntityCollidable.class);
		
		didPush = false;
		boolean collidesU = collidesAt(platforms, pos.x, pos.y - 1.0);
		boolean collidesD = collidesAt(platforms, pos.x, pos.y + 1.0);
		boolean inWater = WaterBlur.isInWater(this);
		
		// left and right arrow keys
		boolean l = KInput.isDown(203);
		boolean r = KInput.isDown(205);
		
		int dir = (r ? 1 : 0) - (l ? 1 : 0);
		int sign = (int)Math.signum(vel.x);
		// Decelerate with no input, or while already at top speed in the same direction. Example:
		// vel.x 0.1 with no input becomes -0.15, the sign changes, so it is snapped to 0 instead
		// of reversing. At top speed 4.0 it drops to 3.75, then the next update accelerates back
		// to 4.0.
		if (dir == 0 || (dir == sign && Math.abs(vel.x) >= getXVelocityLimit())) {
			vel.x -= getXDeceleration() * sign;
			if (dir != 0)
				doSlide =  true;
			int sign2 = (int)Math.signum(vel.x);
			if (sign != sign2)
				vel.x = 0.0;
		} else {
			// At top speed the eyes are pushed four extra steps toward the motion.
			if (Math.abs(vel.x) >= getXVelocityLimit())
				frame += sign * 4;
			// Turning against motion adds deceleration on top of acceleration. Example: vel.x 3,
			// dir -1 gives 3 - 0.25 - 0.5 = 2.25.
			if (sign != dir && sign != 0)
				vel.x += getXDeceleration() * dir;
			vel.x += getXAcceleration() * dir;
			
			int sign2 = (int)Math.signum(vel.x);
			if (sign2 == dir && Math.abs(vel.x) > getXVelocityLimit())
				vel.x = getXVelocityLimit() * sign2;
		}
		
		// Reversing on the ground after pressing at top speed emits slide dust, four particles
		// with the 4.0 limit.
		if (dir != 0 && sign != 0 && dir != sign && doSlide && collidesD) {
			for (int i = 0; i < getXVelocityLimit(); i++)
				PtLand.make(psLand, pos.Add(12.0, 24.0), vel.x > 0.0);
			doSlide = false;
		}
		
		// up arrow key
		if (KInput.isPressed(200) && !collidesU) {
			// Wall jump: airborne, not in water, with a wall one pixel toward the pressed
			// direction. It launches at -6 vertically and 8 away from the wall, and does not use
			// up a Jumps charge.
			if (dir != 0 && !collidesD && !inWater && collidesAt(platforms, pos.x + dir, pos.y)) {
				vel.y = -getJumpYVelocity(false, true);
				vel.x = -getWallJumpXVelocity() * dir;
				new EffectJumpRipple(EffectJumpRipple.EOrientation.Vertical).create(pos.Add(12 + (dir * 12), 12));
			} else if (jumps.canMake() || inWater) {
				double jumpPower = getJumpYVelocity(false, false);
				boolean skid = false;
				doingSkid = false;
				// Only the first jump can become a skid jump, by pressing against current motion:
				// power 11 instead of 8.5, with horizontal speed zeroed below. A second jump shows
				// a ripple instead.
				if (jumps.firstJump()) {
					if (dir == -sign && vel.x != 0.0 && !inWater) {
						jumpPower = getJumpYVelocity(true, false);
						skid = true;
						doingSkid = true;
					}
				} else
					new EffectJumpRipple(EffectJumpRipple.EOrientation.Horizontal).create(pos.Add(12, 24));
				jumps.make();
				vel.y = -jumpPower;
				// Pressing away from the current motion flips horizontal velocity, or stops it for
				// a skid jump.
				if (dir != 0 && dir != sign)
					vel.x = skid ? 0.0 : -vel.x;
			}
		} else if (!collidesD) {
			// Leaving the ground without jumping uses up the first charge, so only one air jump
			// remains.
			jumps.fall();
			
			boolean againstWall = dir != 0 && (collidesAt(platforms, pos.x + dir, pos.y) && vel.y >= 0 && !inWater);
			double fallSpeed = getYAcceleration(againstWall, inWater);
			double limit = getYVelocityLimit(againstWall);
			// Below the limit, gravity adds. Above it, speed eases down one step per update
			// without undershooting. Example: hitting a wall at 12 with limit 3 and step 0.125
			// gives 11.875.
			if (vel.y < limit)
				vel.y += fallSpeed;
			if (vel.y > limit) {
				vel.y -= fallSpeed;
				if (vel.y < limit)
					vel.y = limit;
			}
			
			if (againstWall && vel.y >= limit && Main.rand.nextInt(3) == 0)
				PtLand.make(psLand, pos.Add(12 + (dir * 12), 0), 90.0 + (dir * 15));
		} else
			jumps.reset();
		// Skid particles are only emitted while rising.
		if (vel.y >= 0.0)
			doingSkid = false;
		
		// Water scales only the applied displacement; vel keeps its full value.
		toMove.add(new Vector2d(inWater ? vel.x / 4.0 : vel.x, inWater ? vel.y / 4.0 : vel.y));
		boolean h, v;
		// Each pass moves at most one pixel per axis and repeats until both remainders lie in
		// [-0.5, 0.5). Example: toMove.x 2.3 moves two pixels and leaves 0.3.
		do {
			h = v = false;
			
			if (toMove.x >= 0.5 || toMove.x < -0.5) {
				h = true;
				int sign2 = (int)Math.signum(toMove.x);
				List<EntityCollidable> coll = collidesAtWith(platforms, pos.x + sign2, pos.y);
				if (coll.isEmpty()) {
					pos.x += sign2;
					toMove.x -= sign2;
				} else if (coll.size() == 1 && coll.get(0) instanceof EntityBoxPushable && collidesD) {
					EntityCollidable ec = coll.get(0);
					if (!ec.collidesAt(platforms, ec.pos.x + sign2, ec.pos.y)) {
						ec.pos.x += sign2;
						pos.x += sign2;
						toMove.x -= sign2;
						vel.x /= 2.0;
						
						if (!didPush && !inWater && Main.rand.nextInt(3) == 0) {
							PtLand.make(psLand, pos.Add(12.0, 24.0), vel.x < 0.0);
							didPush = true;
						}
					} else
						toMove.x = vel.x = 0.0;
				} else
					toMove.x = vel.x = 0.0;
			}
			
			if (toMove.y >= 0.5 || toMove.y < -0.5) {
				v = true;
				int sign2 = (int)Math.signum(toMove.y);
				if (!collidesAt(platforms, pos.x, pos.y + sign2)) {
					pos.y += sign2;
					toMove.y -= sign2;
				} else {
					// Landing dust appears only when moving down, out of water and not pressing
					// into a wall. It gives one particle per started unit of vel.y; 8.5 gives 9.
					if (vel.y > 0.0 && !inWater && (dir == 0 || !collidesAt(platforms, pos.x + dir, pos.y))) {
						for (int i = 0; i < vel.y; i++)
							PtLand.make(psLand, pos.Add(12.0, 24.0));
					}
					toMove.y = vel.y = 0.0;
				}
			}
		} while (h || v);
		
		// Pressing opposite to the current eye offset adds an extra step so the eyes swing back
		// faster.
		if (Math.signum(frame) != dir && frame != 0 && dir != 0)
			frame += dir;
		frame += dir;
		// With neither key or both keys held, frame moves one step toward zero, cancelling the
		// step added above when both are held.
		if (!(l ^ r) && frame != 0)
			frame -= (int)Math.signum(frame);
		frame = Math2.limit(frame, 8);
		
		if (doingSkid)
			PtSkidJump.make(psSkidJump, pos.Add(12.0, 12.0));
		psSkidJump.update();
		psLand.update();
	}
	
	/**
	 * Walls and boxes block movement.
	 */
	protected List<EntityBase> getPlatforms() {
		return Entities.getTypes(EntityWall.class, EntityBox.class);
	}
	
	@Override protected void onRegister() {
		// Depths 4.9 down to 4.6 order the layers. Particles are skipped while WaterBlur.blur is
		// set.
		new Renderable(this, 4.9) {
			@Override protected void onRender(Graphics g) {
				if (!WaterBlur.blur) {
					psSkidJump.render(g);
					psLand.render(g);
				}
			}
		}.create();
		
		new Renderable(this, 4.8) {
			@Override protected void onRender(Graphics g) {
				g.setColor(Color.White.alpha(WaterBlur.blurAlpha));
				g.draw(Assets.sPlayerBase, pos.x, pos.y);
			}
		}.create();
		
		new Renderable(this, 4.7) {
			@Override protected void onRender(Graphics g) {
				g.setColor(Color.White.alpha(WaterBlur.blurAlpha));
				g.pushTransformedClip(pos.x, pos.y, 24, 24);
				// One eye shifts twice as far as the other, depending on direction. Example: frame
				// 3 puts the eyes at x+9 and x+21; frame -3 puts them at x+0 and x+12. Both are
				// clipped to the 24x24 box.
				g.draw(Assets.sPlayerEye, pos.x + 6.0 + (frame * (frame > 0 ? 1 : 2)), pos.y + 6.0);
				g.draw(Assets.sPlayerEye, pos.x + 15.0 + (frame * (frame > 0 ? 2 : 1)), pos.y + 6.0);
				g.popTransformedClip();
			}
		}.create();
		
		new Renderable(this, 4.6) {
			@Override protected void onRender(Graphics g) {
				g.setColor(Color.White.alpha(WaterBlur.blurAlpha));
				g.draw(Assets.ssTileBorderThin.getImage(0), pos.x, pos.y);
			}
		}.create();
	}
	
	/**
	 * Charges for the ground jump and one air jump; available counts those left.
	 */
	public class Jumps {
		public int max = 2;
		public int available = max;
		
		public void reset() {
			available = max;
		}
		public boolean make() {
			if (canMake()) {
				available--;
				return true;
			} return false;
		}
		public boolean canMake() {
			if (available > 0)
				return true;
			return false;
		}
		public boolean firstJump() {
			if (available == max)
				return true;
			return false;
		}
		/**
		 * Removes the ground jump only if none has been spent yet.
		 */
		public void fall() {
			if (available == max)
				available--;
		}
	}
}
