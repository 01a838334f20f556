// Stand-in for Arc's Draw: static drawing through Core.batch.
package arc.graphics.g2d;

import arc.Core;
import arc.graphics.Color;

public class Draw{
    private static final Color tmp = new Color();

    public static void color(Color color){ Core.batch.setColor(color); }
    public static void color(){ color(Color.white); }
    public static void reset(){ color(); }
    public static void alpha(float alpha){ color(tmp.set(Core.batch.getColor()).a(alpha)); }
    public static void flush(){ Core.batch.flush(); }
    public static void draw(Runnable request){ Core.batch.draw(request); }

    public static void rect(TextureRegion region, float x, float y, float width, float height){
        rect(region, x, y, width, height, 0);
    }

    /** (x, y) is the centre; rotation in degrees. */
    public static void rect(TextureRegion region, float x, float y, float width, float height, float rotation){
        Core.batch.draw(region, x - width / 2, y - height / 2, width / 2, height / 2, width, height, rotation);
    }

    /** (x, y) is the bottom-left corner; the atlas's "white" region. */
    public static void fill(float x, float y, float width, float height){
        Core.batch.draw(Core.atlas.find("white"), x, y, 0, 0, width, height, 0);
    }
}
