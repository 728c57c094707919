/*
 * Renders the water tiles marked in Game.me.water in three StencilMask steps. First the tile
 * shapes are drawn in white, then WaterBlur renders, then the tiles are drawn again in translucent
 * cyan with a black surface line. The wave on the surface moves with wavePhase, which each update
 * advances by the current time speed, so the wave slows or freezes along with game time.
 */
package pl.priveren.ts.entities.waterblur;

import pl.priveren.glib.geom.Line;
import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.geom.polygon.Polygon;
import pl.priveren.glib.gl.GL;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.Stencil;
import pl.priveren.glib.gl.StencilMask;
import pl.priveren.glib.gl.color.Color;
import pl.priveren.glib.logic.standard.EntityRenderable;
import pl.priveren.ts.gameplay.Game;

public class EffectWater extends EntityRenderable {
	private double wavePhase = 0;
	
	public EffectWater() {
		super();
		this.baseDepth = -10001;
	}
	
	@Override
	protected void onUpdate() {
		// At Normal speed this adds 1/60 per update, at Slow 1/180, and at Stop nothing.
		wavePhase += Game.me.time.getSpeed()/60;
	}
	
	@Override
	protected void onRender(Graphics g) {
		StencilMask stencil = new StencilMask(g,Stencil.Keep).proceed();
		for (int x=0; x<Game.me.tileSize.x; x++)
			for (int y=0; y<Game.me.tileSize.y; y++)
				if (Game.me.water[x][y])
					drawWater(g,x,y,Color.White,Color.White);
		
		stencil.proceed();
		WaterBlur.render(g);
		
		stencil.proceed();
		
		Color cWater = Color.DarkCyan.alpha(0.5f);
		Color cWaterLine = Color.Black;
		
		GL.setThickness(2);
		for (int x=0; x<Game.me.tileSize.x; x++)
			for (int y=0; y<Game.me.tileSize.y; y++)
				if (Game.me.water[x][y])
					drawWater(g,x,y,cWater,cWaterLine);
		GL.setThickness(1);
	}
	
	/*
	 * TODO:
	 * - combine these blocks into one big polygon
	 * - draw effect of flowing water?
	 */
	protected void drawWater(Graphics g, int x, int y, Color cWater, Color cWaterLine) {
		double sx = x*24;
		double sy = y*24;
		
		// Only tiles with no water above them get a wavy surface; tiles below water are filled as
		// plain 24-pixel squares.
		boolean up = y>0 && Game.me.water[x][y-1];
		
		g.setColor(cWater);
		if (!up) {
			Polygon p = new Polygon();
			Polygon surface = new Polygon();
			for (int i=0; i<=12; i++) {
				// Thirteen points 2 pixels apart span the tile, sitting 5 pixels below its top and
				// swinging by up to 1.5 pixels. Because the angle uses the absolute x, the last
				// point of one tile and the first point of the next match, so the wave runs on
				// across tiles.
				double yy = sy + 5 + Math.sin(Math.toRadians(sx+i*2+wavePhase*45) * 4) * 1.5;
				p.addPoint(sx+i*2,yy);
				// The outline is drawn 1 pixel below the edge of the fill.
				surface.addPoint(sx+i*2,yy+1);
			}
			p.addPoint(sx+24,sy+24);
			p.addPoint(sx,sy+24);
			
			g.draw(p);
			
			g.setColor(cWaterLine);
			for (Line line : surface.getLines(false))
				g.draw(line);
		}
		else g.draw(new Rectangle(x*24,y*24,24,24));
	}
}
