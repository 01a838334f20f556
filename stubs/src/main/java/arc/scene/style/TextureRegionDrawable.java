// Stand-in for Arc's arc.scene.style.TextureRegionDrawable: a region stretched over the rectangle.
package arc.scene.style;

import arc.graphics.Color;
import arc.graphics.g2d.Draw;
import arc.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements Drawable{
    private final TextureRegion region;
    private final Color tint = new Color(Color.white);
    private float minWidth, minHeight;

    public TextureRegionDrawable(TextureRegion region){ this.region = region; setMinSize(region.width, region.height); }

    public void setMinSize(float width, float height){ minWidth = width; minHeight = height; }

    public Drawable tint(Color color){
        TextureRegionDrawable tinted = new TextureRegionDrawable(region);
        tinted.tint.set(tint).mul(color);
        tinted.setMinSize(minWidth, minHeight);
        return tinted;
    }

    @Override
    public void draw(float x, float y, float width, float height){
        // Draw has no colour getter, so the tint applies over white and white is restored after.
        Draw.color(tint);
        Draw.rect(region, x + width / 2, y + height / 2, width, height);
        Draw.color();
    }

    @Override
    public float getMinWidth(){ return minWidth; }

    @Override
    public float getMinHeight(){ return minHeight; }
}
