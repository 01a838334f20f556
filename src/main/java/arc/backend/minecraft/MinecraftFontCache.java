/*
 * Records laid-out text as runs of strings with position, scale and colour, next to the base
 * cache's data, and draws each run through ArcRuntime.drawText rather than as glyph quads. addText
 * cuts each layout run at tabs into strings, or into one run per character when any glyph is an
 * FGlyph so its own colour can apply. Each run stores a half-open range of glyph indices counted
 * the same way as the layout's glyphs, which lets ranged recolouring find the runs it touches. A
 * tint is kept apart from run colours and multiplied in only at draw time.
 */
package arc.backend.minecraft;

import arc.flabel.FGlyph;
import arc.graphics.Color;
import arc.graphics.g2d.Font;
import arc.graphics.g2d.FontCache;
import arc.graphics.g2d.GlyphLayout;
import arc.struct.Seq;

public class MinecraftFontCache extends FontCache{
    private static final Color tempColor = new Color();

    private final Seq<MinecraftTextRun> runs = new Seq<>();
    private final Color tint = new Color(Color.white);
    /**
     * Running glyph index across all added text, tabs included; clear resets it to zero.
     */
    private int glyphCount;

    public MinecraftFontCache(Font font, boolean integer){
        super(font, integer);
    }

    @Override
    public void addText(GlyphLayout layout, float x, float y){
        super.addText(layout, x, y);
        // Text already held keeps the tint it was drawn with; the new text starts untinted.
        for(MinecraftTextRun run : runs) run.color.mul(tint);
        tint.set(Color.white);

        // Runs sit on a baseline at y plus the font's ascent.
        float baselineY = y + getFont().getData().ascent;
        for(int i = 0; i < layout.runs.size; i++){
            GlyphLayout.GlyphRun run = layout.runs.get(i);
            if(run.glyphs.isEmpty()) continue;

            // One FGlyph anywhere in the run switches the whole run to per-character output.
            boolean perGlyph = false;
            for(int j = 0; j < run.glyphs.size; j++){
                if(run.glyphs.get(j) instanceof FGlyph){
                    perGlyph = true;
                    break;
                }
            }

            if(perGlyph){
                float glyphX = x + run.x;
                for(int j = 0; j < run.glyphs.size; j++){
                    Font.Glyph glyph = run.glyphs.get(j);
                    // Each glyph's x advance is added before it is placed, so the first entry
                    // gives the first glyph's offset from run.x.
                    glyphX += run.xAdvances.get(j);
                    if(glyph.id == '\t'){
                        // A tab still takes a glyph index but makes no run, keeping indices
                        // aligned with the layout.
                        glyphCount++;
                        continue;
                    }

                    MinecraftTextRun textRun = new MinecraftTextRun();
                    textRun.text = Character.toString((char)glyph.id);
                    textRun.x = glyphX + glyph.xoffset * getFont().getData().scaleX;
                    textRun.y = baselineY + run.y + glyph.yoffset * getFont().getData().scaleY;
                    textRun.scaleX = getFont().getData().scaleX;
                    textRun.scaleY = getFont().getData().scaleY;
                    Color glyphColor = glyph instanceof FGlyph fancy && fancy.color != null ? fancy.color : run.color;
                    textRun.color.set(glyphColor);
                    textRun.glyphStart = glyphCount;
                    // glyphEnd is exclusive, so a single character spans one index.
                    textRun.glyphEnd = ++glyphCount;
                    addRun(textRun);
                }
                continue;
            }

            // Tabs split the text; for "ab\tc" this makes "ab" covering glyphs 0 to 2 and "c"
            // covering 3 to 4, with index 2 given to the tab.
            StringBuilder builder = new StringBuilder(run.glyphs.size);
            float glyphX = x + run.x;
            float textX = 0;
            int textStart = glyphCount;
            for(int j = 0; j < run.glyphs.size; j++){
                Font.Glyph glyph = run.glyphs.get(j);
                glyphX += run.xAdvances.get(j);

                if(glyph.id == '\t'){
                    if(!builder.isEmpty()){
                        addTextRun(builder, run, textX, baselineY, textStart, glyphCount);
                        builder.setLength(0);
                    }
                }else{
                    if(builder.isEmpty()){
                        // The start x and start index are taken from the first glyph after a tab
                        // or at the start of the run.
                        textX = glyphX;
                        textStart = glyphCount;
                    }
                    builder.append((char)glyph.id);
                }

                glyphCount++;
            }

            if(!builder.isEmpty()){
                addTextRun(builder, run, textX, baselineY, textStart, glyphCount);
            }
        }
    }

    private void addTextRun(StringBuilder builder, GlyphLayout.GlyphRun run, float x, float baselineY, int start, int end){
        MinecraftTextRun textRun = new MinecraftTextRun();
        textRun.text = builder.toString();
        textRun.x = x;
        textRun.y = baselineY + run.y;
        textRun.scaleX = getFont().getData().scaleX;
        textRun.scaleY = getFont().getData().scaleY;
        textRun.color.set(run.color);
        textRun.glyphStart = start;
        textRun.glyphEnd = end;
        addRun(textRun);
    }

    /**
     * With integer positions on, run coordinates are rounded as they are stored.
     */
    private void addRun(MinecraftTextRun run){
        if(usesIntegerPositions()){
            run.x = Math.round(run.x);
            run.y = Math.round(run.y);
        }
        runs.add(run);
    }

    @Override
    public void translate(float xAmount, float yAmount){
        if(xAmount == 0 && yAmount == 0) return;
        // Amounts are rounded first so runs placed on whole units stay on whole units.
        if(usesIntegerPositions()){
            xAmount = Math.round(xAmount);
            yAmount = Math.round(yAmount);
        }
        super.translate(xAmount, yAmount);
        for(MinecraftTextRun run : runs){
            run.x += xAmount;
            run.y += yAmount;
        }
    }

    @Override
    public void tint(Color value){
        super.tint(value);
        // The tint is held here and applied at draw time, so later colour changes on runs stay
        // independent of it.
        tint.set(value);
    }

    @Override
    public void setAlphas(float alpha){
        // Only alpha is replaced; each run keeps its own red, green and blue.
        super.setAlphas(alpha);
        for(MinecraftTextRun run : runs){
            run.color.a = alpha;
        }
    }

    @Override
    public void setColors(float color){
        super.setColors(color);
        tempColor.abgr8888(color);
        for(MinecraftTextRun run : runs){
            run.color.set(tempColor);
        }
    }

    @Override
    public void setColors(float color, int start, int end){
        super.setColors(color, start, end);
        tempColor.abgr8888(color);
        for(MinecraftTextRun run : runs){
            // A run is recoloured when its glyph range overlaps [start, end); for example a run
            // covering 3 to 4 is left alone for start 0, end 3.
            if(run.glyphEnd <= start || run.glyphStart >= end) continue;
            run.color.set(tempColor);
        }
    }

    @Override
    public void draw(){
        for(MinecraftTextRun run : runs){
            tempColor.set(run.color).mul(tint);
            ArcRuntime.drawText(run.text, run.x, run.y, tempColor, run.scaleX, run.scaleY);
        }
    }

    @Override
    public void draw(int start, int end){
        // The range is ignored; every run is drawn.
        draw();
    }

    @Override
    public void clear(){
        super.clear();
        runs.clear();
        tint.set(Color.white);
        glyphCount = 0;
    }

    private static class MinecraftTextRun{
        final Color color = new Color(Color.white);
        String text;
        float x, y, scaleX, scaleY;
        int glyphStart, glyphEnd;
    }
}
