// Stand-in for Arc's TextureRegion: a pixel rectangle of a texture, v measured down from the top row.
package arc.graphics.g2d;

import arc.graphics.Texture;

/**
 * Unlike Arc, set keeps UVs exact and does not nudge a one-pixel region toward its centre.
 */
public class TextureRegion{
    public Texture texture;
    public float u, v, u2, v2;
    public int width, height;

    public TextureRegion(){}
    public TextureRegion(Texture texture){ this(texture, 0, 0, texture.width, texture.height); }
    public TextureRegion(Texture texture, int x, int y, int width, int height){ set(texture, x, y, width, height); }
    public int getX(){ return Math.round(u * texture.width); }
    public int getY(){ return Math.round(v * texture.height); }

    public void set(Texture texture, int x, int y, int width, int height){
        this.texture = texture;
        u = (float)x / texture.width;
        v = (float)y / texture.height;
        u2 = (float)(x + width) / texture.width;
        v2 = (float)(y + height) / texture.height;
        this.width = width;
        this.height = height;
    }
}
