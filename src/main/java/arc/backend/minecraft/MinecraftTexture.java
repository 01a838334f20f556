/*
 * Describes a texture only by a class_2960 identifier and a size, so it reports itself as never
 * disposed and dispose does nothing. A shared 1×1 instance with a null identifier, flagged by
 * isWhiteTexture, is what white() returns.
 */
package arc.backend.minecraft;

import arc.graphics.Texture;

import net.minecraft.class_2960;

public class MinecraftTexture extends Texture{
    private static final MinecraftTexture white = new MinecraftTexture(null, 1, 1, true);

    private final class_2960 identifier;
    private final boolean whiteTexture;

    public MinecraftTexture(class_2960 identifier, int width, int height){
        this(identifier, width, height, false);
    }

    private MinecraftTexture(class_2960 identifier, int width, int height, boolean whiteTexture){
        this.identifier = identifier;
        this.whiteTexture = whiteTexture;
        // Sets the inherited Texture size fields directly; this constructor uploads nothing.
        this.width = width;
        this.height = height;
    }

    public static MinecraftTexture white(){
        return white;
    }

    public class_2960 identifier(){
        return identifier;
    }

    public boolean isWhiteTexture(){
        return whiteTexture;
    }

    @Override
    public boolean isDisposed(){
        return false;
    }

    @Override
    public void dispose(){
    }
}
