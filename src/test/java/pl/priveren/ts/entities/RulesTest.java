/*
 * Checks the rules on their own or in a tiny level: how ETime scales speed by whether an object is
 * affected by slowing or stopping, how the jump counter spends and restores jumps, how the time
 * overlay eases toward each time's values, and how a hint's message passes to the hint the player
 * moves over.
 */
package pl.priveren.ts.entities;

import static org.junit.Assert.*;

import org.junit.Test;

import pl.priveren.ts.entities.effects.EffectOverlayTime;
import pl.priveren.ts.gameplay.ETheme;
import pl.priveren.ts.gameplay.ETime;
import pl.priveren.ts.gameplay.Game;
import pl.priveren.ts.gameplay.ITimeAffected;

// the rules the gameplay rests on
public class RulesTest extends Play {
	@Test public void timeSpeedAppliesOnlyToWhatItAffects() {
		// An object that is affected by slowing but not by stopping runs at full speed while time
		// is stopped.
		ITimeAffected box = new EntityBox(), slowOnly = new ITimeAffected() {
			@Override public boolean affectedSlow() {return true;}
			@Override public boolean affectedStop() {return false;}
		};
		assertEquals(1.0, ETime.Normal.getSpeed(box), 0);
		assertEquals(1 / 3.0, ETime.Slow.getSpeed(box), 0);
		assertEquals(0.0, ETime.Stop.getSpeed(box), 0);
		assertEquals(1 / 3.0, ETime.Slow.getSpeed(slowOnly), 0);
		assertEquals(1.0, ETime.Stop.getSpeed(slowOnly), 0);
	}
	
	@Test public void jumpsAllowOneDoubleJumpOnlyOneAfterFallingAndResetOnLanding() {
		EntityPlayer.Jumps jumps = new EntityPlayer().jumps;
		assertTrue(jumps.firstJump());
		assertTrue(jumps.make());
		assertFalse(jumps.firstJump());
		assertTrue(jumps.make());
		assertFalse(jumps.make());
		// After reset, two falls still leave exactly one jump, and that jump is not counted as the
		// first.
		jumps.reset();
		jumps.fall();
		jumps.fall();
		assertEquals(1, jumps.available);
		assertFalse(jumps.firstJump());
	}
	
	@Test public void timeOverlayMovesTowardEachTimesTarget() {
		start(ETheme.Jungle, "###", "#P#", "###");
		EffectOverlayTime overlay = EffectOverlayTime.me;
		Game.me.time = ETime.Slow;
		// Thirty ticks are enough for the overlay to reach each time's pitch and alphas.
		tick(30);
		assertEquals(0.5f, overlay.musicPitch, 0.06f);
		assertEquals(0.5f, overlay.alphaSlow, 0);
		assertEquals(0.0f, overlay.alphaStop, 0);
		Game.me.time = ETime.Stop;
		tick(30);
		assertEquals(0.0f, overlay.musicPitch, 0);
		assertEquals(0.0f, overlay.alphaSlow, 0);
		assertEquals(0.5f, overlay.alphaStop, 0);
		Game.me.time = ETime.Normal;
		tick(30);
		assertTrue(overlay.musicPitch >= 1.0f);
		assertEquals(0.0f, overlay.alphaSlow, 0);
		assertEquals(0.0f, overlay.alphaStop, 0);
	}
	
	@Test public void aHintMessageBelongsToOneWallAtATime() {
		EntityPlayer player = start(ETheme.Jungle, "######", "#....#", "#P...#", "#?#?##");
		tick(11);
		// The player is moved straight over the second hint at x 72, whose message "World"
		// replaces "Hello" within 15 ticks.
		player.pos.x = 3 * 24;
		tick(5);
		assertEquals("Hello", EntityWallHint.globalMessage);
		tick(10);
		assertEquals("World", EntityWallHint.globalMessage);
	}
}
