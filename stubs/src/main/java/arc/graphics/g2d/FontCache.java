// Stand-in for Arc's FontCache: text placed at a position, with translation and colour state; backends draw it.
package arc.graphics.g2d;

import arc.graphics.Color;

public class FontCache{
    private final Font font;
    private final boolean integer;
    private final Color color = new Color(Color.white);
    private float x, y;

    public FontCache(Font font, boolean integer){
        this.font = font;
        this.integer = integer;
    }

    public Font getFont(){ return font; }
    public boolean usesIntegerPositions(){ return integer; }
    public float getX(){ return x; }
    public float getY(){ return y; }
    /** Subclasses keep what they draw of the layout. */
    public void addText(GlyphLayout layout, float x, float y){}
    public void tint(Color tint){ color.set(tint); }
    public void setAlphas(float alpha){ color.a = alpha; }
    public void setColors(float packed){ color.abgr8888(packed); }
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

    public void translate(float xAmount, float yAmount){
        x += xAmount;
        y += yAmount;
    }

    public void clear(){
        x = y = 0;
        color.set(Color.white);
    }
}
