// Stand-in for Minecraft 1.20.1's class_1041 (Window): a real hidden GLFW window without client API.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;
    // Window and framebuffer sizes are the same here.
    private int width, height, scaledWidth, scaledHeight;
    private double guiScale;

    class_1041(int width, int height, String title) {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not be initialised");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(width, height, title, 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW window could not be created");
        RenderSystem.initRenderThread();
        resize(width, height);
        updateGuiScale();
    }

    // The largest scale s with the framebuffer still at least 320x240 at scale s + 1.
    void updateGuiScale() {
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        guiScale = scale;
        scaledWidth = (int) Math.ceil(width / guiScale);
        scaledHeight = (int) Math.ceil(height / guiScale);
    }

    void resize(int width, int height) {
        this.width = width;
        this.height = height;
        GLFW.glfwSetWindowSize(handle, width, height);
    }

    public long method_4490() { return handle; }
    public int method_4480() { return width; }
    public int method_4507() { return height; }
    public int method_4489() { return width; }
    public int method_4506() { return height; }
    public double method_4495() { return guiScale; }
    public int method_4486() { return scaledWidth; }
    public int method_4502() { return scaledHeight; }
    public void method_24286(String title) { GLFW.glfwSetWindowTitle(handle, title); }
    // No swap chain without a GL context: nothing to sync.
    public void method_4497(boolean vsync) {}
    public boolean method_4498() { return false; }
    public void close() { GLFW.glfwDestroyWindow(handle); }
}
