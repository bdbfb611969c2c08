package com.invasionsoft.games.framework.gl;

/**
 * The ASCII glyphs from space on, cut from a sheet of glyphsPerRow cells a row.
 */
public class Font {
	public final int glyphWidth;
	public final TextureRegion[] glyphs = new TextureRegion[96];

	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight) {
		this.glyphWidth = glyphWidth;
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new TextureRegion(texture, offsetX + (i % glyphsPerRow) * glyphWidth,
					offsetY + (i / glyphsPerRow) * glyphHeight, glyphWidth, glyphHeight);
		}
	}

	// Each glyph is drawn width x height times zoom, the next (glyphWidth - spacing) x zoom on.
	public void drawText(SpriteBatcher batcher, String text, float x, float y, int spacing, float width, float height, float zoom) {
		for (int i = 0; i < text.length(); i++) {
			int c = text.charAt(i) - ' ';
			if (c >= 0 && c < glyphs.length)
				batcher.drawSprite(x, y, width * zoom, height * zoom, glyphs[c]);
			x += (glyphWidth - spacing) * zoom;
		}
	}
}
