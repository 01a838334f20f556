/*
 * Checks how MinecraftFontCache turns Arc text into Minecraft text draw calls. Each test fills the
 * cache, draws it through the runtime batch inside Game.capture, and compares the printed "text"
 * lines with strings built by text(). The tests cover where runs split, per-glyph colours, glyph
 * indexes across several addText calls, alpha with tint, and rounding to integer positions. JUnit
 * makes a new instance for each test, so the font and cache fields start fresh every time.
 */
package arc.backend.minecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import arc.flabel.FGlyph;
import arc.graphics.Color;
import arc.graphics.g2d.Font;
import arc.graphics.g2d.FontCache;
import arc.graphics.g2d.GlyphLayout;
import java.util.List;
import java.util.Locale;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class MinecraftFontCacheTest {
    static {
        // Runs once when the class loads, ahead of the instance fields below that construct the
        // font and the cache.
        Game.client();
    }

    final Font font = new MinecraftFont();
    /**
     * The second argument is off here; integerPositionsRound builds a cache with true and expects
     * the same output as rounding by hand.
     */
    final MinecraftFontCache cache = new MinecraftFontCache(font, false);
    final Color red = new Color(1, 0, 0, 1), green = new Color(0, 1, 0, 1);

    /** The cache's text lines, drawn through the runtime's batch (identity pose: Arc position = printed position). */
    static List<String> draw(FontCache cache) {
        MinecraftBatch batch = ArcRuntime.batch();
        // Only captured lines starting with "text" are kept, so any other output from begin, draw
        // or end does not affect the comparisons.
        return Game.capture(() -> {
            batch.begin(gui());
            cache.draw();
            batch.end();
        }).lines().filter(line -> line.startsWith("text")).toList();
    }

    static String text(String text, float x, float y, Color color) {
        // Locale.ROOT keeps the decimal separator a dot whatever the default locale, and %.1f
        // compares positions to one decimal place.
        return String.format(Locale.ROOT, "text \"%s\" %.1f %.1f #%08X", text, x, y, MinecraftBatch.toArgb(color));
    }

    float advance(char ch) {
        return font.getData().getGlyphAdvance(font.getData().getGlyph(ch));
    }

    Color packed(Color color) {
        // Round-trips through toFloatBits, which drops the lowest alpha bit: red's alpha 1 packs
        // as 255, becomes 254 and reads back as 254/255, which is the colour setColors actually
        // stored.
        return new Color().abgr8888(color.toFloatBits());
    }

    @Test
    void tabsSplitRunsAndCountAsGlyphs() {
        cache.setText("ab\tcd", 0, 0);
        // a0 b1 tab2 c3 d4
        cache.setColors(red.toFloatBits(), 4, 5);
        // The x of "cd" is the sum of the advances of a, b and the tab, so the tab takes a glyph
        // advance of its own while still breaking the text into two draw calls.
        assertEquals(List.of(text("ab", 0, 0, Color.white), text("cd", advance('a') + advance('b') + advance('\t'), 0, packed(red))), draw(cache));
    }

    @Test
    void fancyGlyphsDrawOnePerGlyph() {
        GlyphLayout layout = new GlyphLayout();
        GlyphLayout.GlyphRun run = new GlyphLayout.GlyphRun();
        run.color.set(green);
        FGlyph x = new FGlyph(), y = new FGlyph();
        x.id = 'x';
        x.color = red;
        y.id = 'y';
        run.glyphs.add(x);
        run.glyphs.add(y);
        // The expected positions fit xAdvances[0] as the run's starting offset and xAdvances[1] as
        // the advance after x: x lands at 10 + 0 and y at 10 + 0 + 5 = 15.
        run.xAdvances.add(0);
        run.xAdvances.add(5);
        run.xAdvances.add(6);
        layout.runs.add(run);
        cache.addText(layout, 10, 20);
        // x uses its own red, and y, whose color was left null, falls back to the run's green;
        // each glyph becomes its own text call.
        assertEquals(List.of(text("x", 10, 20, red), text("y", 15, 20, green)), draw(cache));
    }

    @Test
    void glyphIndexesContinueUntilClear() {
        cache.addText(new GlyphLayout(font, "ab"), 0, 0);
        cache.addText(new GlyphLayout(font, "cd"), 0, 40);
        // The first layout holds indexes 0 and 1 and the second continues with 2 and 3, so index 2
        // falls in "cd" even though it was added separately.
        cache.setColors(red.toFloatBits(), 2, 3);
        assertEquals(List.of(text("ab", 0, 0, Color.white), text("cd", 0, 40, packed(red))), draw(cache));
        // After clear the count restarts at 0, so the range 0 to 2 now covers "ef" instead of
        // "ab".
        cache.clear();
        cache.addText(new GlyphLayout(font, "ef"), 0, 0);
        cache.addText(new GlyphLayout(font, "gh"), 0, 40);
        cache.setColors(red.toFloatBits(), 0, 2);
        assertEquals(List.of(text("ef", 0, 0, packed(red)), text("gh", 0, 40, Color.white)), draw(cache));
    }

    @Test
    void alphaKeepsEachRunsColourAndTintStaysOnTheTextItWasGiven() {
        cache.setText("ab\tcd", 0, 0);
        cache.setColors(green.toFloatBits(), 3, 5);
        cache.setAlphas(0.5f);
        cache.tint(red);
        float cd = advance('a') + advance('b') + advance('\t');
        // Both runs keep half alpha and are multiplied by the red tint: white times red gives (1,
        // 0, 0), and green (0, 1, 0) times red gives (0, 0, 0).
        assertEquals(List.of(text("ab", 0, 0, new Color(1, 0, 0, 0.5f)), text("cd", cd, 0, new Color(0, 0, 0, 0.5f))), draw(cache));
        cache.addText(new GlyphLayout(font, "e"), 0, 40);
        // Text added after the tint leaves the earlier run's tinted colour unchanged.
        assertEquals(text("ab", 0, 0, new Color(1, 0, 0, 0.5f)), draw(cache).get(0));
    }

    @Test
    void integerPositionsRound() {
        MinecraftFontCache integer = new MinecraftFontCache(font, true);
        integer.addText(new GlyphLayout(font, "ab"), 10.3f, 20.6f);
        integer.translate(2.4f, 0.6f);
        cache.addText(new GlyphLayout(font, "ab"), Math.round(10.3f), Math.round(20.6f));
        cache.translate(Math.round(2.4f), Math.round(0.6f));
        // Rounding gives 10.3 to 10, 20.6 to 21, 2.4 to 2 and 0.6 to 1, so both caches print "ab"
        // at (12, 22).
        assertEquals(draw(cache), draw(integer));
        assertEquals(1, draw(integer).size());
    }

    // class_310 must not appear in this class's signatures: JUnit's reflection would load it before the boot
    private static class_332 gui() {
        var client = Game.client();
        return new class_332(client, client.method_22940().method_23000());
    }
}
