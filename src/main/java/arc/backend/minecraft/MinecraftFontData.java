package arc.backend.minecraft;

import arc.graphics.g2d.Font;
import arc.scene.ui.layout.Scl;
import arc.struct.IntMap;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Font metrics in UI-scaled units, with glyphs created lazily from measured text advances rather
 * than from a bitmap, each covering the whole texture from 0 to 1. A weakly held set of all
 * instances lets rescaleFonts rescale each one's metrics when the UI scale changes, and a shared
 * revision counter, raised by invalidateFonts, makes each instance drop its cached glyphs on its
 * next getGlyph.
 */
public class MinecraftFontData extends Font.FontData{
    private static final float lineHeightValue = 18f;
    /**
     * Weak keys let an instance be collected once nothing else refers to it.
     */
    private static final Set<MinecraftFontData> instances = Collections.newSetFromMap(new WeakHashMap<>());
    private static long revision;

    private final IntMap<Font.Glyph> cachedGlyphs = new IntMap<>();
    /**
     * Starts at -1 so the first getGlyph rebuilds, since revision starts at 0.
     */
    private long cachedRevision = -1;
    private float uiScale;

    public MinecraftFontData(){
        instances.add(this);
        uiScale = Scl.scl();

        lineHeight = Scl.scl(lineHeightValue);
        capHeight = lineHeight;
        xHeight = Scl.scl(14f);
        ascent = 0;
        descent = 0;
        down = -lineHeight;
        spaceXadvance = Scl.scl(8f);
        flipped = false;
        markupEnabled = true;
    }

    public static void invalidateFonts(){
        revision++;
    }

    public static void rescaleFonts(){
        float nextScale = Scl.scl();
        for(MinecraftFontData data : instances){
            // Metrics are multiplied by the ratio of new to old scale; going from 1 to 1.5, a
            // lineHeight of 18 becomes 27.
            float ratio = nextScale / data.uiScale;
            data.lineHeight *= ratio;
            data.capHeight *= ratio;
            data.xHeight *= ratio;
            data.ascent *= ratio;
            data.descent *= ratio;
            data.down *= ratio;
            data.spaceXadvance *= ratio;
            data.padLeft *= ratio;
            data.padRight *= ratio;
            data.padTop *= ratio;
            data.padBottom *= ratio;
            data.uiScale = nextScale;
        }
    }

    @Override
    public boolean hasGlyph(char ch){
        // Every character counts as present; its glyph is built on demand.
        return true;
    }

    @Override
    public Font.Glyph getGlyph(char ch){
        // cached glyphs are dropped whenever the fonts were invalidated
        if(cachedRevision != revision){
            cachedGlyphs.clear();
            // The space advance is measured again along with the glyphs so it follows the new
            // revision.
            spaceXadvance = measureAdvance(' ') * scaleX;
            cachedRevision = revision;
        }
        return cachedGlyphs.get(ch, () -> {
            MinecraftGlyph glyph = new MinecraftGlyph();
            glyph.id = ch;
            glyph.advance = measureAdvance(ch);
            glyph.width = (int)Math.ceil(glyph.advance);
            // Height is lineHeight in unscaled units, with scaleY kept at least 0.001 to avoid
            // dividing by zero and the result at least 1.
            glyph.height = Math.max(1, Math.round(lineHeight / Math.max(scaleY, 0.001f)));
            glyph.xadvance = Math.round(glyph.advance);
            glyph.fixedWidth = true;
            glyph.xoffset = 0;
            glyph.yoffset = 0;
            glyph.page = 0;
            glyph.u = 0f;
            glyph.v = 0f;
            glyph.u2 = 1f;
            glyph.v2 = 1f;
            return glyph;
        });
    }

    @Override
    public Font.Glyph getFirstGlyph(){
        return getGlyph('M');
    }

    @Override
    public float getGlyphAdvance(Font.Glyph glyph){
        // The float advance is used rather than the rounded xadvance, so text width does not build
        // up rounding error.
        return glyph instanceof MinecraftGlyph nativeGlyph ? nativeGlyph.advance : super.getGlyphAdvance(glyph);
    }

    @Override
    public float getGlyphWidth(Font.Glyph glyph){
        return getGlyphAdvance(glyph);
    }

    protected float measureAdvance(char ch){
        // A tab is measured as four spaces.
        if(ch == '\t') return ArcRuntime.textAdvance("    ") * MinecraftFont.scaled();
        return ArcRuntime.textAdvance(Character.toString(ch)) * MinecraftFont.scaled();
    }

    private static class MinecraftGlyph extends Font.Glyph{
        float advance;
    }
}
