// Stand-in for Arc's Draw: static drawing through Core.batch.
package arc.graphics.g2d;

import arc.Core;
import arc.graphics.Color;

public class Draw{
    public static void color(Color color){ Core.batch.setColor(color); }
    public static void color(){ color(Color.white); }
    public static void reset(){ color(); }
    public static void flush(){ Core.batch.flush(); }

    public static void rect(TextureRegion region, float x, float y, float width, float height){
        rect(region, x, y, width, height, 0);
    }

    /** (x, y) is the centre; rotation in degrees. */
    public static void rect(TextureRegion region, float x, float y, float width, float height, float rotation){
        Core.batch.draw(region, x - width / 2, y - height / 2, width / 2, height / 2, width, height, rotation);
    }
}
