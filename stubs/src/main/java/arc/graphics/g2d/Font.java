// Stand-in for Arc's Font: font metrics and glyphs (FontData) and the font's caches.
package arc.graphics.g2d;

public class Font{
    private final FontData data;
    private final boolean integer;

    /** The region is not kept: backends' caches draw the text. */
    public Font(FontData data, TextureRegion region, boolean integer){
        this.data = data;
        this.integer = integer;
    }

    public FontData getData(){ return data; }
    public boolean usesIntegerPositions(){ return integer; }
    public FontCache newFontCache(){ return new FontCache(this, usesIntegerPositions()); }
    public float getLineHeight(){ return data.lineHeight; }

    public static class Glyph{
        public int id, width, height;
        public float u, v, u2, v2;
        public int xoffset, yoffset, xadvance;
        public int page;
        public boolean fixedWidth;
    }

    /** Metrics; glyphs come from subclasses (a bare FontData has none). */
    public static class FontData{
        public float lineHeight, capHeight, xHeight, ascent, descent, down, spaceXadvance, padLeft, padRight, padTop, padBottom, scaleX = 1, scaleY = 1;
        public boolean flipped, markupEnabled;

        public boolean hasGlyph(char ch){ return getGlyph(ch) != null; }
        public Glyph getGlyph(char ch){ return null; }
        public Glyph getFirstGlyph(){ return null; }
        public float getGlyphAdvance(Glyph glyph){ return glyph.xadvance * scaleX; }
        public float getGlyphWidth(Glyph glyph){ return glyph.width * scaleX; }
    }
}
