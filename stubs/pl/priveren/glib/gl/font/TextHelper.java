// Stand-in for the maker's engine: a plain Java2D version of what the game calls.
package pl.priveren.glib.gl.font;

import pl.priveren.glib.gl.Graphics;

public final class TextHelper {
	public static void draw(Graphics g, Font font, double x, double y, String text, ETextAlign align) {
		g.g2.setFont(font.font);
		g.g2.drawString(text, (float)(x - font.metrics.stringWidth(text) / 2d), (float)(y + font.metrics.getAscent()));
	}
	
	// breaks the text into lines no wider than width, at spaces
	public static String wordwrap(Font font, String text, double width) {
		StringBuilder out = new StringBuilder(), line = new StringBuilder();
		for (String word : text.split("\\s+")) {
			if (line.length() > 0 && font.metrics.stringWidth(line + " " + word) > width) {
				out.append(line).append('\n');
				line.setLength(0);
			}
			line.append(line.length() > 0 ? " " : "").append(word);
		}
		return out.append(line).toString();
	}
	
	public static void drawWrapped(Graphics g, Font font, double x, double y, String text, double width) {
		g.g2.setFont(font.font);
		for (String line : wordwrap(font, text, width).split("\n")) {
			g.g2.drawString(line, (float)x, (float)(y + font.metrics.getAscent()));
			y += font.getHeight();
		}
	}
}
