/*
 * A wall tile showing a "?" marker that brightens while the player stands on it, with all hints
 * sharing one message slot and fade value through static fields. Only the hint whose message
 * equals globalMessage changes alpha; it fades in while touched and frees the slot once alpha
 * reaches zero, letting another touched hint claim it.
 */
package pl.priveren.ts.entities;

import pl.priveren.Math2;
import pl.priveren.glib.animfx.Interpolate;
import pl.priveren.glib.geom.Circle;
import pl.priveren.glib.gl.GL;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.gl.font.ETextAlign;
import pl.priveren.glib.gl.font.TextHelper;
import pl.priveren.glib.logic.standard.Entities;
import pl.priveren.glib.logic.standard.Renderable;
import pl.priveren.ts.Assets;

public class EntityWallHint extends EntityWall {
	public static String globalMessage = null;
	public static float alpha = 0.0f;
	
	protected final String message;
	protected float ratio = 0.0f;
	
	public EntityWallHint(String message) {
		this.message = message;
	}
	
	@Override protected void onUpdate() {
		// Probing one pixel above detects the player standing on top; get(0) needs at least one
		// player to exist.
		boolean col = collidesAt(Entities.getType(EntityPlayer.class).get(0),pos.x,pos.y-1);
		// Steps of 0.1 per update, so a full fade takes ten updates.
		ratio = Math2.limit(ratio + ((col)?0.1f:-0.1f),0.0f,1.0f);
		if (message.equals(globalMessage)) {
			alpha = Math2.limit(alpha + ((col)?0.1f:-0.1f),0.0f,1.0f);
			if (alpha <= 0) globalMessage = null;
		} else if (globalMessage == null && col) {
			globalMessage = message;
		}
	}
	
	@Override protected void onRegister() {
		// Keeps the inherited wall drawing under the marker.
		super.onRegister();
		new Renderable(this,-0.4) {
			@Override protected void onRender(Graphics g) {
				g.setColor(Color.Black.interpolate(Color.White, ratio, Interpolate.Linear).alpha(0.5f));
				g.draw(new Circle(pos.x + 24f/2,pos.y + 24f/2,8).asPolygon(16));
				GL.setThickness(2.0f);
				
				g.setColor(Color.White.interpolate(Color.Black, ratio, Interpolate.Linear).alpha(0.5f));
				g.draw(new Circle(pos.x + 24f/2,pos.y + 24f/2,9).asPolygon(16),false);
				GL.setThickness(1.0f);
			}
		}.create();
		new Renderable(this,-0.5) {
			@Override protected void onRender(Graphics g) {
				g.setColor(Color.Black);
				// Four black copies offset diagonally by one pixel form an outline behind the
				// white glyph.
				for (int yy=-1; yy<=1; yy+=2) for (int xx=-1; xx<=1; xx+=2) TextHelper.draw(g, Assets.font16, pos.x + 24f/2 + xx, pos.y + 3 + yy, "?", ETextAlign.TopCenter);
				g.setColor(Color.White);
				TextHelper.draw(g, Assets.font16, pos.x + 24f/2, pos.y + 3, "?", ETextAlign.TopCenter);
			}
		}.create();
	}
}
