// Stand-in for Arc's FontCache: lays text out and hands it to addText; backends keep and draw what it holds.
package arc.graphics.g2d;

import arc.graphics.Color;

public class FontCache{
    private final Font font;
    private final boolean integer;

    public FontCache(Font font, boolean integer){
        this.font = font;
        this.integer = integer;
    }

    public Font getFont(){ return font; }
    public boolean usesIntegerPositions(){ return integer; }
    /** Subclasses keep what they draw of the layout. */
    public void addText(GlyphLayout layout, float x, float y){}
    public void tint(Color tint){}
    public void setAlphas(float alpha){}
    public void setColors(float packed){}
    /** Per-glyph colours are the subclass's. */
    public void setColors(float packed, int start, int end){}
    public void draw(){}
    public void draw(int start, int end){ draw(); }

    public GlyphLayout setText(CharSequence text, float x, float y){
        clear();
        GlyphLayout layout = new GlyphLayout(font, text);
        addText(layout, x, y);
        return layout;
    }

    public void translate(float xAmount, float yAmount){}

    public void clear(){}
}
