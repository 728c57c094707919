/*
 * Runs levels without a window: start swaps in a StateGame for a TestLevel and ticks it once so
 * the player entity exists, the tests then set keys through KInput and step State.tick themselves,
 * and render draws the state into an image whose pixels they read. The seed is reset before each
 * test so Main.rand gives the same sprays each run, and every key is released after it.
 */
package pl.priveren.ts.entities;

import java.awt.image.BufferedImage;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.input.KInput;
import pl.priveren.glib.logic.standard.Entities;
import pl.priveren.glib.state.State;
import pl.priveren.ts.Assets;
import pl.priveren.ts.Main;
import pl.priveren.ts.gameplay.ETheme;
import pl.priveren.ts.gameplay.TestLevel;
import pl.priveren.ts.states.StateGame;

// plays levels headless: the test steps the ticks and sets the keys
public abstract class Play {
	/**
	 * LWJGL codes of the up, left and right arrows.
	 */
	static final int UP = 200, LEFT = 203, RIGHT = 205;
	
	@BeforeClass public static void loadAssets() throws Exception {
		Assets.createAssetLoader().load(Assets.class);
		Assets.setupAssets();
	}
	
	@Before public void seed() {
		Main.rand = new Random(1);
	}
	
	@After public void releaseKeys() {
		for (int key = 0; key < 256; key++) KInput.set(key, false);
	}
	
	static EntityPlayer start(TestLevel level) {
		State.change(new StateGame(level), null, null);
		State.tick();
		return Entities.getType(EntityPlayer.class).get(0);
	}
	
	static EntityPlayer start(ETheme theme, String... rows) {
		return start(new TestLevel(theme, rows, "Hello", "World"));
	}
	
	static <T> T first(Class<T> type) {
		return Entities.getType(type).get(0);
	}
	
	static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) State.tick();
	}
	
	static void hold(int key, int ticks) {
		KInput.set(key, true);
		tick(ticks);
		KInput.set(key, false);
	}
	
	/**
	 * The key is down for exactly one tick, so it counts as newly pressed in that tick and is up
	 * again before the next.
	 */
	static void press(int key) {
		KInput.set(key, true);
		State.tick();
		KInput.set(key, false);
	}
	
	static BufferedImage render() {
		BufferedImage screen = new BufferedImage(768, 480, BufferedImage.TYPE_INT_RGB);
		State.render(new Graphics(screen.createGraphics()));
		return screen;
	}
}
