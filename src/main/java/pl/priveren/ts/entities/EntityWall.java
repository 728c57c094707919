/*
 * A 24×24 collidable wall tile that, on its first update, records which of its eight neighbouring
 * grid cells hold other walls and packs the four orthogonal ones into a border frame index. Three
 * renderables draw, by theme, a fill texture, a grass top for the jungle theme, and border plus
 * inner-corner pieces chosen from those neighbour flags. Neighbours are found only by exact
 * position match, so walls must sit on the same 24-pixel grid.
 */
package pl.priveren.ts.entities;

import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.logic.standard.Entities;
import pl.priveren.glib.logic.standard.EntityCollidable;
import pl.priveren.glib.logic.standard.Renderable;
import pl.priveren.ts.Assets;
import pl.priveren.ts.gameplay.Game;

public class EntityWall extends EntityCollidable {
	// neighbours: 0 up, 1 down, 2 left, 3 right, 4 up-left, 5 up-right, 6 down-left, 7 down-right
	protected boolean[] sides = new boolean[8];
	/**
	 * Bitmask of the orthogonal neighbours: bit 0 up, 1 down, 2 left, 3 right; walls above and to
	 * the right give 1 + 8 = 9.
	 */
	protected int frame = 0;
	
	@Override protected void onCreate() {
		shape = new Rectangle(pos.x,pos.y,24,24);
	}
	
	@Override protected void onFirstUpdate() {
		for (int i=0; i<sides.length; i++) sides[i] = false;
		// Every wall is scanned, but offset (0,0) is never tested, so the tile never counts
		// itself.
		for (EntityWall wall:Entities.getType(EntityWall.class)) {
			if (isSide(0,-1,wall)) sides[0] = true;
			if (isSide(0,1,wall)) sides[1] = true;
			if (isSide(-1,0,wall)) sides[2] = true;
			if (isSide(1,0,wall)) sides[3] = true;
			if (isSide(-1,-1,wall)) sides[4] = true;
			if (isSide(1,-1,wall)) sides[5] = true;
			if (isSide(-1,1,wall)) sides[6] = true;
			if (isSide(1,1,wall)) sides[7] = true;
		}
		// Only the first four flags go into the frame; diagonals are used just for the corner
		// pieces.
		for (int i=0; i<4; i++) frame += (sides[i])?(1<<i):0;
	}
	
	protected boolean isSide(int x, int y, EntityWall wall) {
		// Exact float equality, so a wall shifted even slightly off the grid is not seen as a
		// neighbour.
		if (wall.pos.x == pos.x + x*24 && wall.pos.y == pos.y + y*24) return true;
		return false;
	}
	
	@Override protected void onRegister() {
		new Renderable(this,-0.1) {
			@Override protected void onRender(Graphics g) {
				g.setColor(Color.White);
				switch (Game.me.theme) {
				case Jungle:
					// The texture is sliced at the tile's position wrapped by the texture width,
					// so adjacent tiles show one continuous image.
					g.draw(Assets.sTileDirt.part((int)pos.x%Assets.sTileDirt.getTextureWidth(),(int)pos.y%Assets.sTileDirt.getTextureWidth(),24,24),pos.x,pos.y);
					break;
				case Plane:
					g.draw(Assets.sTileMetal.part((int)pos.x%Assets.sTileMetal.getTextureWidth(),(int)pos.y%Assets.sTileMetal.getTextureWidth(),24,24),pos.x,pos.y);
					break;
				}
			}
		}.create();
		new Renderable(this,-0.2) {
			@Override protected void onRender(Graphics g) {
				g.setColor(Color.White);
				switch (Game.me.theme) {
				case Jungle:
					if (!sides[0] && pos.y > 0) {
						// Grass appears only on tiles with nothing above and not at the top edge;
						// its variant adds 1 for a left wall with no up-left wall and 2 for the
						// mirrored right case, so a left wall alone gives image 1.
						g.draw(Assets.ssTileGrass.getImage(((sides[2]&&!sides[4])?1:0) + ((sides[3]&&!sides[5])?2:0)),pos.x,pos.y);
					}
					break;
				}
			}
		}.create();
		new Renderable(this,-0.3) {
			@Override protected void onRender(Graphics g) {
				g.setColor(Color.White);
				switch (Game.me.theme) {
				case Jungle:
					g.draw(Assets.ssTileBorder.getImage(frame),pos.x,pos.y);
					// Images 16 to 19 are inner corners, drawn where two orthogonal neighbours
					// exist but the diagonal between them is empty.
					if (sides[0] && sides[2] && !sides[4]) g.draw(Assets.ssTileBorder.getImage(16),pos.x,pos.y);
					if (sides[0] && sides[3] && !sides[5]) g.draw(Assets.ssTileBorder.getImage(17),pos.x,pos.y);
					if (sides[1] && sides[2] && !sides[6]) g.draw(Assets.ssTileBorder.getImage(18),pos.x,pos.y);
					if (sides[1] && sides[3] && !sides[7]) g.draw(Assets.ssTileBorder.getImage(19),pos.x,pos.y);
					break;
				case Plane:
					g.draw(Assets.ssTileBorderMetal.getImage(frame),pos.x,pos.y);
					if (sides[0] && sides[2] && !sides[4]) g.draw(Assets.ssTileBorderMetal.getImage(16),pos.x,pos.y);
					if (sides[0] && sides[3] && !sides[5]) g.draw(Assets.ssTileBorderMetal.getImage(17),pos.x,pos.y);
					if (sides[1] && sides[2] && !sides[6]) g.draw(Assets.ssTileBorderMetal.getImage(18),pos.x,pos.y);
					if (sides[1] && sides[3] && !sides[7]) g.draw(Assets.ssTileBorderMetal.getImage(19),pos.x,pos.y);
					break;
				}
			}
		}.create();
	}
}
