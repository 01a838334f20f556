// Stand-in for Minecraft 1.20.1's class_1921 (RenderType).
package net.minecraft;

public class class_1921 {
    /**
     * Setup and clear do nothing here; Minecraft's GUI type applies and resets its shader,
     * blending and depth state.
     */
    private static final class_1921 GUI = new class_1921("gui", class_290.field_1575, class_293.class_5596.field_27382, 256, false, false, () -> {}, () -> {});
    private final String name;
    private final class_293 format;
    private final class_293.class_5596 mode;
    private final int bufferSize;
    private final Runnable setup, clear;

    public class_1921(String name, class_293 format, class_293.class_5596 mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setup, Runnable clear) {
        this.name = name;
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
        this.setup = setup;
        this.clear = clear;
    }

    public static class_1921 method_51785() { return GUI; }
    public class_293 method_23031() { return format; }
    public class_293.class_5596 method_23033() { return mode; }
    public int method_22722() { return bufferSize; }
    public void method_23516() { setup.run(); }
    public void method_23518() { clear.run(); }

    public String toString() { return name; }
}
