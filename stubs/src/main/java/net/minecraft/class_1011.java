// Stand-in for Minecraft 1.20.1's class_1011 (NativeImage): ABGR pixels.
package net.minecraft;

import java.util.Arrays;

public class class_1011 {
    private final int width, height;
    private int[] pixels;

    public class_1011(int width, int height, boolean clear) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
    }

    public int method_4307() { return width; }
    public int method_4323() { return height; }
    /**
     * Unchecked: an x past the width reads into the next row; Minecraft's throws instead.
     */
    public int method_4315(int x, int y) { return pixels[x + y * width]; }
    public void method_4305(int x, int y, int abgr) { pixels[x + y * width] = abgr; }

    public void method_4326(int x, int y, int width, int height, int abgr) {
        for (int row = y; row < y + height; row++) Arrays.fill(pixels, x + row * this.width, x + width + row * this.width, abgr);
    }

    public void close() { pixels = null; }
}
