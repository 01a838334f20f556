// Stand-in for Arc's MockGraphics: a fixed-size headless display with no frames, GL or cursors.
package arc.mock;

import arc.Application;
import arc.Graphics;
import arc.graphics.*;
import arc.graphics.gl.GLVersion;

/**
 * Frame id, delta time and frame rate stay 0 here, while Arc's MockGraphics advances them as a
 * headless application runs.
 */
public class MockGraphics extends Graphics{
    private static final int width = 640, height = 480;
    private GL20 gl20 = new MockGL20();
    private GL30 gl30;

    public GL20 getGL20(){ return gl20; }
    public void setGL20(GL20 gl20){ this.gl20 = gl20; }
    public GL30 getGL30(){ return gl30; }
    public void setGL30(GL30 gl30){ this.gl30 = gl30; }
    public int getWidth(){ return width; }
    public int getHeight(){ return height; }
    public int getBackBufferWidth(){ return width; }
    public int getBackBufferHeight(){ return height; }
    public long getFrameId(){ return 0; }
    public float getDeltaTime(){ return 0; }
    public int getFramesPerSecond(){ return 0; }
    public GLVersion getGLVersion(){ return new GLVersion(Application.ApplicationType.headless, "", "", ""); }
    public float getPpiX(){ return 0; }
    public float getPpiY(){ return 0; }
    public float getPpcX(){ return 0; }
    public float getPpcY(){ return 0; }
    public float getDensity(){ return 0; }
    public void setTitle(String title){}
    public void setVSync(boolean vsync){}
    public BufferFormat getBufferFormat(){ return new BufferFormat(8, 8, 8, 8, 16, 0, 0, false); }
    public boolean supportsExtension(String extension){ return false; }
    public boolean isContinuousRendering(){ return false; }
    public void setContinuousRendering(boolean continuous){}
    public void requestRendering(){}
    public boolean isFullscreen(){ return false; }
    public Cursor newCursor(Pixmap pixmap, int xHotspot, int yHotspot){ return null; }
    protected void setCursor(Cursor cursor){}
    protected void setSystemCursor(Cursor.SystemCursor systemCursor){}
}
