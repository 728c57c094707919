// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.input;

import java.awt.event.KeyEvent;
import java.util.Arrays;

// keys by LWJGL 2 codes
public final class KInput {
	protected static final boolean[] down = new boolean[256], pressed = new boolean[256];
	
	public static boolean isPressed(int key) {return pressed[key];}
	public static boolean isDown(int key) {return down[key];}
	
	// a key goes down or up: from the window's key listener, or a test's own call
	public static void set(int key, boolean isDown) {
		if (isDown && !down[key]) pressed[key] = true;
		down[key] = isDown;
	}
	
	// after each tick: what went down is no longer new
	public static void tick() {
		Arrays.fill(pressed, false);
	}
	
	public static int fromAwt(int code) {
		switch (code) {
		case KeyEvent.VK_1: return 2;
		case KeyEvent.VK_2: return 3;
		case KeyEvent.VK_3: return 4;
		case KeyEvent.VK_4: return 5;
		case KeyEvent.VK_Z: return 44;
		case KeyEvent.VK_X: return 45;
		case KeyEvent.VK_C: return 46;
		case KeyEvent.VK_UP: return 200;
		case KeyEvent.VK_LEFT: return 203;
		case KeyEvent.VK_RIGHT: return 205;
		default: return 0;
		}
	}
}
