/*
 * Draws a frame around the play area. Four strips fade from black at the field edges into
 * transparency, then solid black rectangles cover everything outside the field, one display size
 * deep on each side. The strips always take the field size from Game.me, so a Game must exist
 * before this renders.
 */
package pl.priveren.ts.entities.hud;

import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.geom.vector.Vector2i;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.logic.standard.EntityRenderable;
import pl.priveren.glib.state.State;
import pl.priveren.ts.gameplay.Game;
import pl.priveren.ts.states.StateGame;

public class HudBlackBorders extends EntityRenderable {
	public HudBlackBorders() {
		super();
		this.baseDepth = -10000;
	}
	
	@Override
	protected void onRender(Graphics g) {
		Color black = Color.Black;
		Color transparent = Color.TransparentBlack;
		
		Rectangle topRect = new Rectangle(0,0,Game.me.tileSize.x*24,32);
		topRect.drawMulticolor(g,true,black,black,transparent,transparent);
		
		// The top is (rows-1)*24-8, so the 32-pixel strip ends exactly at rows*24, the bottom edge
		// of the field; the right strip uses the same sum on columns.
		Rectangle bottomRect = new Rectangle(0,(Game.me.tileSize.y-1)*24-8,Game.me.tileSize.x*24,32);
		bottomRect.drawMulticolor(g,true,transparent,transparent,black,black);
		
		Rectangle leftRect = new Rectangle(0,0,32,Game.me.tileSize.y*24);
		leftRect.drawMulticolor(g,true,black,transparent,black,transparent);
		
		Rectangle rightRect = new Rectangle((Game.me.tileSize.x-1)*24-8,0,32,Game.me.tileSize.y*24);
		rightRect.drawMulticolor(g,true,transparent,black,transparent,black);
		
		Vector2i displaySize = State.get().getDisplaySize();
		// Outside StateGame the display size stands in as the field size for the outer masks.
		Vector2i gameSize = State.get() instanceof StateGame ? new Vector2i(Game.me.tileSize.x*24,Game.me.tileSize.y*24) : displaySize;
		
		g.setColor(Color.Black);
		// The left and right columns reach one display height above and below the field, so they
		// also cover the corners; the next two fill only above and below.
		g.draw(new Rectangle(-displaySize.x,-displaySize.y,displaySize.x,displaySize.y*2+gameSize.y));
		g.draw(new Rectangle(gameSize.x,-displaySize.y,displaySize.x,displaySize.y*2+gameSize.y));
		g.draw(new Rectangle(0,-displaySize.y,gameSize.x,displaySize.y));
		g.draw(new Rectangle(0,gameSize.y,gameSize.x,displaySize.y));
	}
}
