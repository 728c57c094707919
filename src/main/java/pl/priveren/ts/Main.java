/*
 * Loads and sets up the assets, then opens the game state on the first test level.
 */
package pl.priveren.ts;

import java.util.Random;

import pl.priveren.glib.state.State;
import pl.priveren.ts.gameplay.TestLevel;
import pl.priveren.ts.states.StateGame;

public class Main {
	public static Random rand = new Random();
	
	public static void main(String[] args) throws Exception {
		Assets.createAssetLoader().load(Assets.class);
		Assets.setupAssets();
		State.change(new StateGame(TestLevel.level1), null, null);
		// The window is the first row's length times 24 wide and the row count times 24 high.
		State.run("ts", TestLevel.level1.rows[0].length() * 24, TestLevel.level1.rows.length * 24);
	}
}
