// Stand-in for Arc's Pixmap: an RGBA8888 image in a direct buffer, row 0 first.
package arc.graphics;

import arc.util.Disposable;
import java.nio.ByteBuffer;

public class Pixmap implements Disposable{
    public final int width, height;
    private final ByteBuffer pixels;
    private boolean disposed;

    public Pixmap(int width, int height){
        this.width = width;
        this.height = height;
        pixels = ByteBuffer.allocateDirect(width * height * 4);
    }

    public ByteBuffer getPixels(){ return pixels; }
    public void dispose(){ disposed = true; }
    public boolean isDisposed(){ return disposed; }

    /** Pixels outside the image are ignored. */
    public void set(int x, int y, int rgba8888){
        if(x >= 0 && y >= 0 && x < width && y < height) pixels.putInt((y * width + x) * 4, rgba8888);
    }

    public void fillRect(int x, int y, int width, int height, int rgba8888){
        for(int row = y; row < y + height; row++) for(int column = x; column < x + width; column++) set(column, row, rgba8888);
    }
}
