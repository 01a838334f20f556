// Stand-in for Arc's Texture: a GL texture uploaded through Core.gl.
package arc.graphics;

import arc.Core;
import arc.util.Disposable;

/**
 * Unlike Arc's Texture, uploading sets no filter or wrap parameters on the GL texture, and one
 * field stands for both the min and the mag filter.
 */
public class Texture implements Disposable{
    public int width, height;
    private int handle;
    private TextureFilter filter = TextureFilter.nearest;
    private TextureWrap wrap = TextureWrap.clampToEdge;
    private boolean disposed;

    public Texture(){} // no GL object; for subclasses

    public Texture(Pixmap pixmap){
        width = pixmap.width;
        height = pixmap.height;
        handle = Core.gl.glGenTexture();
        Core.gl.glBindTexture(Gl.texture2d, handle);
        Core.gl.glTexImage2D(Gl.texture2d, 0, Gl.rgba, width, height, 0, Gl.rgba, Gl.unsignedByte, pixmap.getPixels());
    }

    public int getTextureObjectHandle(){ return handle; }
    public TextureFilter getMinFilter(){ return filter; }
    public TextureFilter getMagFilter(){ return filter; }
    public TextureWrap getUWrap(){ return wrap; }
    public TextureWrap getVWrap(){ return wrap; }
    public boolean isDisposed(){ return disposed; }

    public void dispose(){
        if(!disposed && handle != 0) Core.gl.glDeleteTexture(handle);
        disposed = true;
    }

    public enum TextureFilter{
        nearest(9728);

        public final int glEnum;

        TextureFilter(int glEnum){ this.glEnum = glEnum; }
    }

    public enum TextureWrap{
        clampToEdge(33071);

        private final int glEnum;

        TextureWrap(int glEnum){ this.glEnum = glEnum; }
        public int getGLEnum(){ return glEnum; }
    }
}
