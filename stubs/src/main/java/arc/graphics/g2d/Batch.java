// Stand-in for Arc's Batch: the sprite batch a backend implements; Draw is its public facade.
package arc.graphics.g2d;

import arc.graphics.*;
import arc.math.Mat;

public abstract class Batch{
    protected int idx;
    protected float colorPacked = Color.white.toFloatBits();
    protected float mixColorPacked = Color.clear.toFloatBits();
    protected Mat transformMatrix = new Mat();

    protected void setColor(Color color){
        colorPacked = color.toFloatBits();
    }

    /** Vertices are x, y, color, u, v, mix color; four per sprite. */
    protected abstract void draw(Texture texture, float[] spriteVertices, int offset, int count);
    protected abstract void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float rotation);
    protected abstract void flush();

    protected void draw(Runnable request){
        flush();
        request.run();
    }
}
