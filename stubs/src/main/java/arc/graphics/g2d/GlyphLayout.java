// Stand-in for Arc's GlyphLayout: lays text out into runs of glyphs, one per line and colour.
package arc.graphics.g2d;

import arc.graphics.Color;
import arc.struct.*;

/**
 * Unlike Arc's GlyphLayout, this applies no kerning and cannot wrap or align lines.
 */
public class GlyphLayout{
    public final Seq<GlyphRun> runs = new Seq<>();
    public float width;

    public GlyphLayout(){}
    public GlyphLayout(Font font, CharSequence text){ setText(font, text); }
    public void setText(Font font, CharSequence text){ setText(font, text, Color.white); }

    /** Markup, when enabled: "[#rrggbb]" or "[#rrggbbaa]" pushes a colour, "[]" pops one. */
    public void setText(Font font, CharSequence text, Color color){
        Font.FontData data = font.getData();
        Seq<Color> colors = Seq.with(color);
        GlyphRun run = null;
        float lineX = 0, y = 0;
        runs.clear();
        width = 0;
        for(int i = 0; i < text.length(); i++){
            char ch = text.charAt(i);
            if(ch == '\n'){
                run = null;
                lineX = 0;
                y += data.down;
                continue;
            }
            int end = text.toString().indexOf(']', i);
            String tag = ch == '[' && data.markupEnabled && end > 0 ? text.subSequence(i + 1, end).toString() : "-";
            // Only hex tags count as markup here. Arc also reads named colours and treats "[[" as
            // an escaped bracket, which this draws as text.
            if(tag.isEmpty() || tag.matches("#(\\p{XDigit}{2}){3,4}")){
                if(!tag.isEmpty()) colors.add(Color.valueOf(tag));
                else if(colors.size > 1) colors.remove(colors.size - 1);
                run = null;
                i = end;
                continue;
            }
            Font.Glyph glyph = data.getGlyph(ch);
            if(glyph == null) continue;
            if(run == null){
                runs.add(run = new GlyphRun());
                run.x = lineX;
                run.y = y;
                run.color.set(colors.peek());
                run.xAdvances.add(0);
            }
            float advance = data.getGlyphAdvance(glyph);
            run.glyphs.add(glyph);
            run.xAdvances.add(advance);
            width = Math.max(width, lineX += advance);
        }
    }

    public static class GlyphRun{
        public final Seq<Font.Glyph> glyphs = new Seq<>();
        /** Entry j is the distance moved before placing glyph j; one more entry than glyphs. */
        public final FloatSeq xAdvances = new FloatSeq();
        public final Color color = new Color();
        public float x, y;
    }
}
