// Stand-in for Arc's TextureAtlas: named regions and the textures they use.
package arc.graphics.g2d;

import arc.graphics.Texture;
import arc.scene.style.*;
import arc.util.Disposable;
import java.util.*;

/**
 * Unlike Arc's AtlasRegion, regions here keep no name, offsets or original size, and addRegion
 * copies only the texture, UVs and size.
 */
public class TextureAtlas implements Disposable{
    private final HashMap<String, AtlasRegion> regions = new HashMap<>();
    private final Set<Texture> textures = new LinkedHashSet<>();

    public AtlasRegion find(String name){ return regions.get(name); }
    public Drawable drawable(String name){ return new TextureRegionDrawable(find(name)); }

    public AtlasRegion addRegion(String name, TextureRegion region){
        AtlasRegion atlasRegion = new AtlasRegion();
        atlasRegion.texture = region.texture;
        atlasRegion.u = region.u;
        atlasRegion.v = region.v;
        atlasRegion.u2 = region.u2;
        atlasRegion.v2 = region.v2;
        atlasRegion.width = region.width;
        atlasRegion.height = region.height;
        textures.add(region.texture);
        regions.put(name, atlasRegion);
        return atlasRegion;
    }

    public void dispose(){
        for(Texture texture : textures) texture.dispose();
        textures.clear();
    }

    public static class AtlasRegion extends TextureRegion{}
}
