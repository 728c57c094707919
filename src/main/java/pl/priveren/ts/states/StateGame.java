/*
 * Builds a level when the state is entered. It creates the Game with the grid size and theme and
 * clears the shared wall hint state. Then it turns each character of the level rows into an entity
 * or a water tile, at 24 pixels per cell. The effect and HUD entities are created after the grid
 * is filled.
 */
package pl.priveren.ts.states;

import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.geom.vector.Vector2d;
import pl.priveren.glib.geom.vector.Vector2i;
import pl.priveren.glib.state.State;
import pl.priveren.ts.entities.EntityBoxFading;
import pl.priveren.ts.entities.EntityBoxFalling;
import pl.priveren.ts.entities.EntityBoxPushable;
import pl.priveren.ts.entities.EntityPlayer;
import pl.priveren.ts.entities.EntitySpikes;
import pl.priveren.ts.entities.EntityWall;
import pl.priveren.ts.entities.EntityWallHint;
import pl.priveren.ts.entities.effects.EffectOverlayTime;
import pl.priveren.ts.entities.hud.HudBlackBorders;
import pl.priveren.ts.entities.hud.HudHintDisplay;
import pl.priveren.ts.entities.waterblur.EffectWater;
import pl.priveren.ts.gameplay.Game;
import pl.priveren.ts.gameplay.TestLevel;

public class StateGame extends State {
	protected final TestLevel level;
	
	public StateGame(TestLevel level) {
		this.level = level;
	}
	
	@Override protected void onEnter() {
		// The grid width is taken from the first row and the height from the number of rows.
		Game.me = new Game(new Vector2i(level.rows[0].length(), level.rows.length), level.theme);
		// These statics are cleared so that no hint text or fade carries over from a previous
		// level.
		EntityWallHint.globalMessage = null;
		EntityWallHint.alpha = 0.0f;
		
		// The nth '?' found, reading row by row and left to right, takes messages[n]. So messages
		// needs at least as many entries as there are '?' cells.
		int hint = 0;
		for (int y = 0; y < level.rows.length; y++) {
			for (int x = 0; x < level.rows[y].length(); x++) {
				// For example, cell (3, 2) is placed at pixel (72, 48).
				Vector2d pos = new Vector2d(x * 24, y * 24);
				// Any character not listed leaves the cell empty.
				switch (level.rows[y].charAt(x)) {
				case '#': new EntityWall().create(pos); break;
				case '?': new EntityWallHint(level.messages[hint++]).create(pos); break;
				case 'P': new EntityPlayer().create(pos); break;
				case 'B': new EntityBoxPushable().create(pos); break;
				case 'F': new EntityBoxFalling().create(pos); break;
				case 'D': new EntityBoxFading().create(pos); break;
				case '^': new EntitySpikes().create(pos); break;
				// Water creates no entity. It sets the grid flag and adds a rectangle that
				// WaterBlur.isInWater checks against.
				case '~':
					Game.me.water[x][y] = true;
					Game.me.cacheWaterShapes.add(new Rectangle(x * 24, y * 24, 24, 24));
					break;
				}
			}
		}
		
		new EffectWater().create();
		new EffectOverlayTime().create();
		new HudBlackBorders().create();
		new HudHintDisplay().create();
	}
}
