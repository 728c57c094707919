// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl.font;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {
	public final java.awt.Font font;
	public final FontMetrics metrics;
	
	public Font(java.awt.Font font) {
		this.font = font;
		this.metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
	}
	
	public int getHeight() {
		return metrics.getHeight();
	}
}
