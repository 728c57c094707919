/*
 * Base menu item whose hooks all do nothing. Update returns false and the selection is never
 * locked. Each hook receives the owning MenuSet and whether this item is selected, and render has
 * a second pass in render2.
 */
package pl.priveren.ts.menu;

import pl.priveren.glib.geom.Rectangle;
import pl.priveren.glib.gl.Graphics;
import pl.priveren.glib.gl.font.Font;

public class MenuElement {
	protected void create(MenuSet menu, boolean selected) {
	}
	
	protected boolean update(MenuSet menu, Rectangle rect, Font font, boolean selected) {
		return false;
	}
	
	protected boolean lockedSelection() {
		return false;
	}
	
	protected void render(MenuSet menu, Graphics g, Rectangle rect, Font font, boolean selected) {
	}
	
	protected void render2(MenuSet menu, Graphics g, Rectangle rect, Font font, boolean selected) {
	}
}
