/*
 * Builds one texture region per character from a glyph grid, then draws a string left to right as
 * sprites of fixed width.
 */
package com.LanveVel.C.ronaldo.Rolling.framework.gl;

//A grid of glyphs from ' ' on, glyphsPerRow a row
public class Font {
    final int glyphWidth;
    final int glyphHeight;
    final TextureRegion[] glyphs = new TextureRegion[96];

    public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight) {
        this.glyphWidth = glyphWidth;
        this.glyphHeight = glyphHeight;
        for (int i = 0; i < glyphs.length; i++) {
            // With 16 glyphs a row, 'A' is index 33, at column 1 and row 2: offsetX + glyphWidth
            // and offsetY + 2 * glyphHeight.
            glyphs[i] = new TextureRegion(texture, offsetX + i % glyphsPerRow * glyphWidth,
                    offsetY + i / glyphsPerRow * glyphHeight, glyphWidth, glyphHeight);
        }
    }

    public void drawText(SpriteBatcher batcher, String text, float x, float y) {
        for (int i = 0; i < text.length(); i++) {
            int c = text.charAt(i) - ' ';
            // A character outside the 96 starting at ' ' draws nothing, but the x step below still
            // leaves its gap.
            if (c >= 0 && c < glyphs.length) {
                // drawSprite centres the glyph, so x and y are the middle of the current glyph,
                // not its corner.
                batcher.drawSprite(x, y, glyphWidth, glyphHeight, glyphs[c]);
            }
            x += glyphWidth;
        }
    }
}
