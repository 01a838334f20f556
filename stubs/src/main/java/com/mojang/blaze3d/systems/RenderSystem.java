// Stand-in for Blaze3D's RenderSystem: keeps only what is read back.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_5944;

public final class RenderSystem {
    private static Thread renderThread;
    private static float[] shaderColor = {1, 1, 1, 1};
    private static final int[] shaderTextures = new int[12];

    private RenderSystem() {}
    public static void initRenderThread() { renderThread = Thread.currentThread(); }

    public static void assertOnRenderThread() {
        if (Thread.currentThread() != renderThread) throw new IllegalStateException("RenderSystem called from wrong thread");
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        // Replaces the array, unlike Blaze3D, which writes into one array, so an array got earlier
        // keeps old values.
        shaderColor = new float[]{red, green, blue, alpha};
    }

    public static float[] getShaderColor() { return shaderColor; }
    public static void setShaderTexture(int unit, int id) { shaderTextures[unit] = id; }
    public static int getShaderTexture(int unit) { return shaderTextures[unit]; }
    /**
     * Empty here; Blaze3D's change GL state.
     */
    public static void setShader(Supplier<class_5944> shader) {}
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
    public static void depthMask(boolean write) {}
    public static void disableCull() {}
    public static void enableCull() {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void bindTextureForSetup(int id) {}
    public static void texParameter(int target, int name, int value) {}
}
