/*
 * Plays whole levels tick by tick through the helpers of Play: each test builds a level from rows
 * of characters, sets keys with press or hold, steps State.tick and then checks positions,
 * velocities, particle lists, entity counts or rendered pixels. Grid positions are checked as
 * multiples of 24, the cell size the asserts assume. The entity lookups read the level that the
 * latest start call built.
 */
package pl.priveren.ts.entities;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import org.junit.Test;

import pl.priveren.glib.input.KInput;
import pl.priveren.glib.logic.standard.Entities;
import pl.priveren.glib.state.State;
import pl.priveren.ts.Assets;
import pl.priveren.ts.entities.effects.EffectJumpRipple;
import pl.priveren.ts.entities.effects.EffectOverlayTime;
import pl.priveren.ts.entities.waterblur.WaterBlur;
import pl.priveren.ts.gameplay.ETheme;
import pl.priveren.ts.gameplay.ETime;
import pl.priveren.ts.gameplay.Game;
import pl.priveren.ts.gameplay.TestLevel;
import pl.priveren.ts.states.StateGame;

// the game played through its levels as StateGame builds them
public class GameplayTest extends Play {
	/**
	 * An enclosed floor 18 cells wide and 8 high, with the player in the bottom-left cell, for
	 * tests that need open ground to run and jump on.
	 */
	static final String[] ROOM = {
			"####################",
			"#..................#",
			"#..................#",
			"#..................#",
			"#..................#",
			"#..................#",
			"#..................#",
			"#..................#",
			"#P.................#",
			"####################"};
	
	@Test public void startShowsLevelOne() {
		EntityPlayer player = start(TestLevel.level1);
		assertTrue(State.get() instanceof StateGame);
		// The pixel 12 right of and 12 below the player's position must equal the first pixel of
		// the player sprite's texture.
		assertEquals(Assets.sPlayerBase.texture.getRGB(0, 0), render().getRGB((int)player.pos.x + 12, (int)player.pos.y + 12));
	}
	
	@Test public void runAcceleratesToTheCapTurnsWithDustAndStops() {
		EntityPlayer player = start(ETheme.Jungle, ROOM);
		hold(RIGHT, 20);
		// After 20 ticks of holding right, the speed must be within 0.25 of 4, and the player must
		// be more than 60 past the starting cell at x 24.
		assertEquals(4.0, player.vel.x, 0.25);
		assertTrue(player.pos.x > 24 + 60);
		// A single tick of left while moving right must already leave dust in psLand.
		press(LEFT);
		assertFalse(player.psLand.particles.isEmpty());
		tick(20);
		// With no key held for 20 ticks, the speed must be back to exactly zero, not just near it.
		assertEquals(0.0, player.vel.x, 0);
	}
	
	@Test public void upJumpsTwiceWithARippleAndSkidsHigher() {
		EntityPlayer player = start(ETheme.Jungle, ROOM);
		double ground = player.pos.y;
		press(UP);
		tick(5);
		assertTrue(player.pos.y < ground);
		// The second jump, made in the air, sets the vertical speed to exactly -8.5 and adds a
		// single EffectJumpRipple.
		press(UP);
		assertEquals(-8.5, player.vel.y, 0);
		assertEquals(1, Entities.getType(EffectJumpRipple.class).size());
		tick(3);
		// A third press must not set the speed again, so by now it has risen above -8.5.
		press(UP);
		assertTrue(player.vel.y > -8.5);
		tick(80);
		assertEquals(ground, player.pos.y, 0);
		
		// Running right and then holding left while pressing up makes a skid jump, which launches
		// at -11 rather than -8.5 and leaves psSkidJump particles a few ticks later; left stays
		// down until releaseKeys.
		hold(RIGHT, 10);
		KInput.set(LEFT, true);
		press(UP);
		assertEquals(-11.0, player.vel.y, 0);
		tick(3);
		assertFalse(player.psSkidJump.particles.isEmpty());
	}
	
	@Test public void fallingAgainstAWallSlidesThenUpJumpsAway() {
		EntityPlayer player = start(ETheme.Jungle, "######", "#...P#", "#....#", "#....#", "#....#", "#....#", "#....#", "#....#", "######");
		KInput.set(RIGHT, true);
		tick(40);
		// Pressed against the right wall, the fall speed must be held at exactly 3 after 40 ticks,
		// and the slide must throw dust into psLand.
		assertEquals(3.0, player.vel.y, 0);
		assertFalse(player.psLand.particles.isEmpty());
		// Jumping off the wall sends the player left at 8 and up at 6, and the ripple appears 32
		// to the right of the player's position.
		press(UP);
		assertEquals(-8.0, player.vel.x, 0);
		assertEquals(-6.0, player.vel.y, 0);
		assertEquals(player.pos.x + 8 + 24, first(EffectJumpRipple.class).pos.x, 0);
	}
	
	@Test public void walkingIntoABoxPushesItOverTheLedge() {
		start(ETheme.Plane, "##########", "#........#", "#P.B.....#", "#######..#", "#######..#", "##########");
		EntityBoxPushable box = first(EntityBoxPushable.class);
		// After 60 ticks the box has left its cell at x 72 but still rests on the floor at y 48;
		// 300 more ticks push it past the floor's end at column 7, where it drops two rows onto
		// the bottom wall at y 96.
		hold(RIGHT, 60);
		assertTrue(box.pos.x > 3 * 24);
		assertEquals(2 * 24, box.pos.y, 0);
		hold(RIGHT, 300);
		assertEquals(4 * 24, box.pos.y, 0);
	}
	
	@Test public void timeStopsAndSlowsForBoxesNotThePlayer() {
		EntityPlayer player = start(ETheme.Jungle, "#######", "#...B.#", "#.....#", "#.....#", "#.....#", "#.....#", "#P....#", "#######");
		EntityBoxPushable box = first(EntityBoxPushable.class);
		// Key 44 is Z in LWJGL's codes; under Stop the box high in the room keeps both its height
		// and its fall speed while the player still walks right.
		press(44);
		assertEquals(ETime.Stop, Game.me.time);
		double y = box.pos.y, vel = box.vel.y;
		hold(RIGHT, 10);
		assertEquals(y, box.pos.y, 0);
		assertEquals(vel, box.vel.y, 0);
		assertTrue(player.pos.x > 24);
		assertTrue(EffectOverlayTime.me.alphaStop > 0);
		// Keys 45 and 46 are X and C; after C the box must fall more than twice as far in the same
		// 6 ticks as after X.
		press(45);
		y = box.pos.y;
		tick(6);
		double slow = box.pos.y - y;
		assertTrue(slow > 0);
		press(46);
		y = box.pos.y;
		tick(6);
		assertTrue(box.pos.y - y > 2 * slow);
	}
	
	@Test public void keysOneToFourLoadTheTestLevelsThroughBlack() {
		start(ETheme.Jungle, ROOM);
		TestLevel[] levels = {TestLevel.level1, TestLevel.level2, TestLevel.level3, TestLevel.level4};
		for (int i = 0; i < 4; i++) {
			State old = State.get();
			EntityWallHint.globalMessage = "Hello";
			// Keys 2 to 5 are the LWJGL codes of 1 to 4; the old state must survive 20 ticks and
			// be replaced within 30 more.
			press(2 + i);
			tick(20);
			assertSame(old, State.get());
			tick(30);
			assertNotSame(old, State.get());
			assertEquals(levels[i].theme, Game.me.theme);
			// Each '#' and each '?' in the level's rows must give one entity found by
			// getType(EntityWall.class), so hint cells count as walls too.
			assertEquals(String.join("", levels[i].rows).chars().filter(c -> c == '#' || c == '?').count(), Entities.getType(EntityWall.class).size());
			// The message set before the switch must be cleared by loading the new level.
			assertNull(EntityWallHint.globalMessage);
			tick(50);
		}
	}
	
	@Test public void fadingBoxesFadeOutOnceStoodOn() {
		// Both D boxes, one under the player and one under the pushable box, must still exist
		// after 9 ticks and be gone 40 ticks later, so the player drops one row to y 96.
		EntityPlayer player = start(ETheme.Jungle, "######", "#....#", "#.P.B#", "#.D.D#", "#....#", "######");
		tick(9);
		assertEquals(2, Entities.getType(EntityBoxFading.class).size());
		tick(40);
		assertTrue(Entities.getType(EntityBoxFading.class).isEmpty());
		assertEquals(4 * 24, player.pos.y, 0);
	}
	
	@Test public void fallingBoxFallsOnceStoodOn() {
		EntityPlayer player = start(ETheme.Jungle, "#####", "#.P.#", "#.F.#", "#...#", "#...#", "#####");
		EntityBoxFalling box = first(EntityBoxFalling.class);
		// The F box under the player holds still for 15 ticks, then falls two rows to y 96, and
		// the player rides it down to y 72.
		tick(15);
		assertEquals(2 * 24, box.pos.y, 0);
		tick(40);
		assertEquals(4 * 24, box.pos.y, 0);
		assertEquals(3 * 24, player.pos.y, 0);
	}
	
	@Test public void inWaterThePlayerIsSlowJumpsAgainAndIsBlurred() {
		EntityPlayer player = start(ETheme.Jungle, "##########", "#P.......#", "#~~~~~~~~#", "#~~~~~~~~#", "#~~~~~~~~#", "##########");
		tick(60);
		assertTrue(WaterBlur.isInWater(player));
		KInput.set(RIGHT, true);
		tick(20);
		double x = player.pos.x;
		tick(4);
		// In water, once the 20-tick run-up is over, the player covers about one pixel a tick.
		assertEquals(x + 4, player.pos.x, 1);
		// Three presses in a row each reset the vertical speed to -8.5, so in water jumps are not
		// limited to two.
		for (int i = 0; i < 3; i++) {
			press(UP);
			assertEquals(-8.5, player.vel.y, 0);
		}
		KInput.set(RIGHT, false);
		tick(120);
		assertTrue(WaterBlur.isInWater(player));
		BufferedImage screen = render();
		// The colour just left of the player at mid-height must differ from that of the water cell
		// at (168, 96).
		assertNotEquals(screen.getRGB(7 * 24, 4 * 24), screen.getRGB((int)player.pos.x - 1, (int)player.pos.y + 12));
	}
	
	@Test public void standingOnAHintShowsItsMessageUntilSteppedOff() {
		start(ETheme.Jungle, "######", "#....#", "#P...#", "#?####");
		tick(11);
		// Start gives the level the messages "Hello" and "World"; the first shows at full alpha
		// while the player stands over the hint, and stepping off clears it.
		assertEquals("Hello", EntityWallHint.globalMessage);
		assertEquals(1.0f, EntityWallHint.alpha, 0);
		hold(RIGHT, 15);
		tick(10);
		assertNull(EntityWallHint.globalMessage);
	}
	
	@Test public void spikesTakeTheirFrameFromWallsAndFreeOnesTurn() {
		start(ETheme.Plane, "########", "#......#", "#.^.#^##", "#......#", "#P.^...#", "########");
		tick(1);
		// The spikes are taken in the order the rows list them: the free one at column 2 of row 2,
		// the one between two walls at column 5, and the one on the floor in row 4.
		EntitySpikes free = Entities.getType(EntitySpikes.class).get(0), between = Entities.getType(EntitySpikes.class).get(1), floor = Entities.getType(EntitySpikes.class).get(2);
		assertEquals(0, free.frame);
		assertEquals(12, between.frame);
		assertEquals(2, floor.frame);
		// Waits up to 200 ticks for the free spike to start turning, then 30 more for it to stop a
		// quarter turn either way, while the floor spike keeps angle 0.
		for (int t = 0; free.rotating == 0 && t < 200; t++) tick(1);
		tick(30);
		assertEquals(0.0, free.rotating, 0);
		assertEquals(90.0, Math.min(free.angle, 360 - free.angle), 0);
		assertEquals(0.0, floor.angle, 0);
	}
	
	@Test public void wallsDrawTheirThemesTilesAndBordersDarkenTheEdges() {
		String[] rows = {"########", "#......#", "#......#", "#..##..#", "#P.....#", "########"};
		start(ETheme.Jungle, rows);
		tick(1);
		EntityWall wall = Entities.getType(EntityWall.class).stream().filter(w -> w.pos.x == 3 * 24 && w.pos.y == 3 * 24).findFirst().get();
		assertEquals(8, wall.frame);
		BufferedImage jungle = render();
		int dirt = Assets.sTileDirt.texture.getRGB(0, 0);
		assertEquals(dirt, jungle.getRGB(3 * 24 + 12, 3 * 24 + 12));
		// The left border wall at x 1 must have under half the red of the dirt tile.
		assertTrue((jungle.getRGB(1, 3 * 24) >> 16 & 0xff) < (dirt >> 16 & 0xff) / 2);
		// The same rows started with the Plane theme must draw metal in that cell instead.
		start(ETheme.Plane, rows);
		assertEquals(Assets.sTileMetal.texture.getRGB(0, 0), render().getRGB(3 * 24 + 12, 3 * 24 + 12));
	}
}
