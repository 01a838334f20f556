/*
 * Implements Arc's Graphics on top of a class_310 instance one frame at a time. beginFrame stores
 * the size, delta, class_332 target, GUI offset and scale, and endFrame clears them, so scissor
 * requests only take effect between the two calls. Size queries return the per-frame override when
 * it is positive and otherwise read method_22683(). Scissor calls arrive through MinecraftGL20,
 * which shares this object and its texture store. Custom and system cursors are created through
 * GLFW and tracked so that dispose can destroy every handle.
 */
package arc.backend.minecraft;

import arc.Application;
import arc.Graphics;
import arc.graphics.GL20;
import arc.graphics.GL30;
import arc.graphics.Pixmap;
import arc.graphics.gl.GLVersion;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWImage;
import org.lwjgl.system.MemoryStack;

public class MinecraftGraphics extends Graphics{
    private final class_310 minecraft;
    private final MinecraftTextureStore textureStore;
    private final List<MinecraftCursor> cursors = new ArrayList<>();
    private final EnumMap<Cursor.SystemCursor, Long> systemCursors = new EnumMap<>(Cursor.SystemCursor.class);
    private final BufferFormat bufferFormat = new BufferFormat(8, 8, 8, 8, 24, 8, 0, false);
    private MinecraftCursor activeCursor;

    private GL20 gl20;
    /**
     * -1 means no override; any non-positive value makes the size getters fall back to
     * method_22683().
     */
    private int widthOverride = -1, heightOverride = -1;

    private class_332 frameGraphics;
    private int frameGuiX, frameGuiY;
    private float frameScaleX = 1f, frameScaleY = 1f;
    /**
     * scissorEnabled mirrors the GL enable flag. scissorApplied records that method_44379 was
     * called, so method_44380 must be called before the next rectangle or on disable.
     */
    private boolean scissorEnabled, scissorApplied;

    private long frameId;
    private long lastFrameNs = System.nanoTime();
    private float delta = 1f / 60f;
    private boolean continuous = true;

    public MinecraftGraphics(class_310 minecraft){
        this.minecraft = minecraft;
        this.textureStore = new MinecraftTextureStore(minecraft);
        this.gl20 = new MinecraftGL20(this, textureStore);
    }

    /**
     * Call this before drawing each frame, paired with endFrame. A non-positive delta falls back
     * to computeDelta. Scales are clamped to at least 0.001, so the scissor divisions never divide
     * by zero or use a negative scale.
     */
    public void beginFrame(int width, int height, float delta, class_332 graphics, int guiX, int guiY, float scaleX, float scaleY){
        textureStore.beginFrame();
        widthOverride = width;
        heightOverride = height;
        this.delta = delta > 0f ? delta : computeDelta();

        this.frameGraphics = graphics;
        this.frameGuiX = guiX;
        this.frameGuiY = guiY;
        this.frameScaleX = Math.max(0.001f, scaleX);
        this.frameScaleY = Math.max(0.001f, scaleY);
        scissorEnabled = scissorApplied = false;
        frameId++;
    }

    MinecraftTextureStore textureStore(){
        return textureStore;
    }

    /**
     * The finally block still releases the cursors and the Graphics superclass if the texture
     * store throws.
     */
    void disposeResources(){
        try{
            textureStore.dispose();
        }finally{
            dispose();
        }
    }

    /**
     * disableScissor runs while frameGraphics is still set, so an applied rectangle gets its
     * method_44380 call. Clearing the overrides afterwards makes size queries fall back to
     * method_22683().
     */
    public void endFrame(){
        disableScissor();
        frameGraphics = null;
        widthOverride = heightOverride = -1;
    }

    /**
     * Temporarily overrides the reported size while the given runnable executes, restoring the previous size afterwards.
     */
    public void withSize(int width, int height, Runnable runnable){
        int oldWidth = widthOverride;
        int oldHeight = heightOverride;
        widthOverride = width;
        heightOverride = height;
        try{
            runnable.run();
        }finally{
            widthOverride = oldWidth;
            heightOverride = oldHeight;
        }
    }

    /**
     * Returns the wall-clock seconds since the previous call, capped at 0.25, so a 500 ms stall
     * yields 0.25. A zero or negative difference returns 1/60.
     */
    private float computeDelta(){
        long now = System.nanoTime();
        float out = Math.min((now - lastFrameNs) / 1_000_000_000f, 0.25f);
        lastFrameNs = now;
        return out <= 0f ? 1f / 60f : out;
    }

    @Override
    public GL20 getGL20(){
        return gl20;
    }

    @Override
    public void setGL20(GL20 gl20){
        this.gl20 = gl20;
    }

    @Override
    public GL30 getGL30(){
        return null;
    }

    @Override
    public void setGL30(GL30 gl30){
    }

    @Override
    public int getWidth(){
        // getWidth and getBackBufferWidth share one source, consistent with getDensity returning
        // 1.
        return widthOverride > 0 ? widthOverride : minecraft.method_22683().method_4489();
    }

    @Override
    public int getHeight(){
        return heightOverride > 0 ? heightOverride : minecraft.method_22683().method_4506();
    }

    @Override
    public int getBackBufferWidth(){
        return widthOverride > 0 ? widthOverride : minecraft.method_22683().method_4489();
    }

    @Override
    public int getBackBufferHeight(){
        return heightOverride > 0 ? heightOverride : minecraft.method_22683().method_4506();
    }

    void enableScissor(){
        scissorEnabled = true;
    }

    void disableScissor(){
        if(scissorApplied && frameGraphics != null) frameGraphics.method_44380();
        scissorApplied = false;
        scissorEnabled = false;
    }

    void scissor(int x, int y, int width, int height){
        // The call is ignored outside a frame, while disabled, or for empty rectangles, and any
        // earlier rectangle stays applied.
        if(!scissorEnabled || frameGraphics == null || width <= 0 || height <= 0) return;
        if(scissorApplied){
            // Pairs each earlier method_44379 call with one method_44380 call before the new one.
            frameGraphics.method_44380();
        }
        // Convert a scaled GL scissor rectangle into an unscaled Minecraft GUI scissor rectangle.
        int localLeft = Math.max(0, Math.min(widthOverride, x));
        // Edges are clamped to 0..widthOverride and 0..heightOverride. These are the beginFrame
        // values unless withSize is running.
        int localRight = Math.max(0, Math.min(widthOverride, x + width));
        int localBottom = Math.max(0, Math.min(heightOverride, y));
        int localTop = Math.max(0, Math.min(heightOverride, y + height));

        int left = frameGuiX + (int)Math.floor(localLeft / frameScaleX);
        int right = frameGuiX + (int)Math.ceil(localRight / frameScaleX);
        // GL y counts up from the bottom and GUI y counts down, so edges are flipped against
        // heightOverride, with floor and ceil rounding outward. Example: heightOverride 200, y 50,
        // height 100, scale 2 and guiY 10 give top 10+floor(50/2)=35 and bottom 10+ceil(150/2)=85.
        int top = frameGuiY + (int)Math.floor((heightOverride - localTop) / frameScaleY);
        int bottom = frameGuiY + (int)Math.ceil((heightOverride - localBottom) / frameScaleY);
        frameGraphics.method_44379(left, top, Math.max(left, right), Math.max(top, bottom));
        scissorApplied = true;
    }

    @Override
    public long getFrameId(){
        return frameId;
    }

    @Override
    public float getDeltaTime(){
        return delta;
    }

    @Override
    public int getFramesPerSecond(){
        return minecraft.method_47599();
    }

    @Override
    public GLVersion getGLVersion(){
        return new GLVersion(Application.ApplicationType.desktop, "Minecraft GUI", "unknown", "minecraft");
    }

    @Override
    public float getPpiX(){
        return 96f;
    }

    @Override
    public float getPpiY(){
        return 96f;
    }

    @Override
    public float getPpcX(){
        return getPpiX() / 2.54f;
    }

    @Override
    public float getPpcY(){
        return getPpiY() / 2.54f;
    }

    @Override
    public float getDensity(){
        return 1f;
    }

    @Override
    public void setTitle(String title){
        minecraft.method_22683().method_24286(title);
    }

    @Override
    public void setVSync(boolean vsync){
        minecraft.method_22683().method_4497(vsync);
    }

    @Override
    public BufferFormat getBufferFormat(){
        return bufferFormat;
    }

    @Override
    public boolean supportsExtension(String extension){
        return false;
    }

    @Override
    public boolean isContinuousRendering(){
        return continuous;
    }

    @Override
    public void setContinuousRendering(boolean isContinuous){
        continuous = isContinuous;
    }

    @Override
    public void requestRendering(){
    }

    @Override
    public boolean isFullscreen(){
        return minecraft.method_22683().method_4498();
    }

    @Override
    public Cursor newCursor(Pixmap pixmap, int xHotspot, int yHotspot){
        // Hotspots must lie within 0..width-1 and 0..height-1; a 32×32 pixmap accepts 0 to 31.
        if(pixmap == null || pixmap.isDisposed()) throw new IllegalArgumentException("Cursor pixmap must not be null or disposed.");
        if(xHotspot < 0 || xHotspot >= pixmap.width || yHotspot < 0 || yHotspot >= pixmap.height){
            throw new IllegalArgumentException("Cursor hotspot must be inside the pixmap.");
        }

        long handle;
        // GLFW copies the image data before glfwCreateCursor returns.
        try(MemoryStack stack = MemoryStack.stackPush()){
            // duplicate().clear() hands GLFW the whole buffer from index 0 without moving the
            // pixmap buffer's own position.
            GLFWImage image = GLFWImage.malloc(stack).set(pixmap.width, pixmap.height, pixmap.getPixels().duplicate().clear());
            handle = GLFW.glfwCreateCursor(image, xHotspot, yHotspot);
        }
        // A zero handle means creation failed, so only live cursors are added to the tracking
        // list.
        if(handle == 0) throw new IllegalStateException("Unable to create mouse cursor.");
        MinecraftCursor cursor = new MinecraftCursor(handle);
        cursors.add(cursor);
        return cursor;
    }

    @Override
    protected void setCursor(Cursor cursor){
        // Rejects other Cursor implementations and cursors whose handle was already reset to 0 by
        // dispose.
        if(!(cursor instanceof MinecraftCursor nativeCursor) || nativeCursor.handle == 0){
            throw new IllegalArgumentException("Cursor must be a live Minecraft cursor.");
        }
        activeCursor = nativeCursor;
        GLFW.glfwSetCursor(minecraft.method_22683().method_4490(), nativeCursor.handle);
    }

    @Override
    protected void setSystemCursor(Cursor.SystemCursor systemCursor){
        // Clearing activeCursor stops a later dispose of a custom cursor from resetting the window
        // cursor over this system one.
        activeCursor = null;
        // Each standard cursor is created lazily once per type, reused afterwards, and destroyed
        // only in dispose.
        long handle = systemCursors.computeIfAbsent(systemCursor, type -> GLFW.glfwCreateStandardCursor(switch(type){
            case arrow -> GLFW.GLFW_ARROW_CURSOR;
            case ibeam -> GLFW.GLFW_IBEAM_CURSOR;
            case crosshair -> GLFW.GLFW_CROSSHAIR_CURSOR;
            case hand -> GLFW.GLFW_HAND_CURSOR;
            case horizontalResize -> GLFW.GLFW_HRESIZE_CURSOR;
            case verticalResize -> GLFW.GLFW_VRESIZE_CURSOR;
        }));
        GLFW.glfwSetCursor(minecraft.method_22683().method_4490(), handle);
    }

    @Override
    public void dispose(){
        try{
            super.dispose();
        }finally{
            // Resets the window cursor to 0 before destroying handles that may be in use.
            if(activeCursor != null || !systemCursors.isEmpty()){
                GLFW.glfwSetCursor(minecraft.method_22683().method_4490(), 0);
                activeCursor = null;
            }
            // Each MinecraftCursor.dispose removes itself from cursors, so the list is drained
            // from its end. A for-each loop here would throw ConcurrentModificationException.
            while(!cursors.isEmpty()){
                cursors.get(cursors.size() - 1).dispose();
            }
            for(long handle : systemCursors.values()){
                if(handle != 0) GLFW.glfwDestroyCursor(handle);
            }
            systemCursors.clear();
        }
    }

    /**
     * Holds one GLFW cursor handle, where 0 marks it destroyed. That makes dispose a no-op when
     * repeated and makes setCursor reject the cursor.
     */
    private class MinecraftCursor implements Cursor{
        private long handle;

        MinecraftCursor(long handle){
            this.handle = handle;
        }

        @Override
        public void dispose(){
            if(handle == 0) return;
            if(activeCursor == this){
                GLFW.glfwSetCursor(minecraft.method_22683().method_4490(), 0);
                activeCursor = null;
            }
            GLFW.glfwDestroyCursor(handle);
            handle = 0;
            cursors.remove(this);
        }
    }
}
