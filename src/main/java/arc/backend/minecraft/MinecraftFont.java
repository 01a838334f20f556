/*
 * A Font whose glyph data comes from MinecraftFontData and whose caches are MinecraftFontCache
 * instances, so text is laid out from measured advances and drawn as strings; scaled() gives the
 * UI-scaled factor that MinecraftBatch and MinecraftFontData apply to text sizes.
 */
package arc.backend.minecraft;

import arc.graphics.g2d.Font;
import arc.graphics.g2d.FontCache;
import arc.graphics.g2d.TextureRegion;
import arc.scene.ui.layout.Scl;

public class MinecraftFont extends Font{
    public static final float scale = 2f;

    public MinecraftFont(){
        super(new MinecraftFontData(), new TextureRegion(MinecraftTexture.white()), true);
    }

    public static float scaled(){
        return Scl.scl(scale);
    }

    public static Font create(){
        return new MinecraftFont();
    }

    @Override
    public FontCache newFontCache(){
        return new MinecraftFontCache(this, usesIntegerPositions());
    }
}
