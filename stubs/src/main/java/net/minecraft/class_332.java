// Stand-in for Minecraft 1.20.1's class_332 (GuiGraphics): prints draws in screen coordinates.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.*;

import org.joml.Vector3f;

public class class_332 {
    private final class_310 client;
    private final class_4597.class_4598 buffers;
    private final class_4587 pose = new class_4587();
    private final Deque<int[]> scissors = new ArrayDeque<>();

    public class_332(class_310 client, class_4597.class_4598 buffers) {
        this.client = client;
        this.buffers = buffers;
    }

    public class_4587 method_51448() { return pose; }
    public class_4597.class_4598 method_51450() { return buffers; }
    public int method_51421() { return client.method_22683().method_4486(); }
    public int method_51443() { return client.method_22683().method_4502(); }
    public void method_51452() { buffers.method_22993(); }
    public void method_51422(float red, float green, float blue, float alpha) { RenderSystem.setShaderColor(red, green, blue, alpha); }

    /**
     * Only printed: no quad is added to the type's buffer, whereas Minecraft's fill writes one
     * that the next flush draws.
     */
    public void method_51739(class_1921 type, int x1, int y1, int x2, int y2, int argb) {
        System.out.println("fill " + rectangle(x1, y1, x2, y2) + " " + hex(argb));
    }

    public void method_25293(class_2960 id, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        float[] color = RenderSystem.getShaderColor();
        int tint = Math.round(color[3] * 255) << 24 | Math.round(color[0] * 255) << 16 | Math.round(color[1] * 255) << 8 | Math.round(color[2] * 255);
        System.out.println("blit " + id + " " + rectangle(x, y, x + width, y + height) + " uv " + num(u) + " " + num(v) + " " + num(u + uWidth) + " "
            + num(v + vHeight) + " of " + textureWidth + "x" + textureHeight + " tint " + hex(tint));
    }

    // Scissors nest: each one is clipped to the one it is pushed over.
    public void method_44379(int left, int top, int right, int bottom) {
        int[] outer = scissors.peek();
        scissors.push(outer == null ? new int[]{left, top, right, bottom}
            : new int[]{Math.max(left, outer[0]), Math.max(top, outer[1]), Math.min(right, outer[2]), Math.min(bottom, outer[3])});
        // No GL scissor is set here; Minecraft enables or disables it, converting the area to
        // window pixels by the GUI scale.
        printScissor();
    }

    public void method_44380() {
        scissors.pop();
        printScissor();
    }

    private void printScissor() {
        int[] area = scissors.peek();
        System.out.println(area == null ? "scissor off" : "scissor on " + area[0] + " " + area[1] + " " + area[2] + " " + area[3]);
    }

    private String rectangle(float x1, float y1, float x2, float y2) {
        List<Vector3f> corners = List.of(new Vector3f(x1, y1, 0), new Vector3f(x2, y1, 0), new Vector3f(x1, y2, 0), new Vector3f(x2, y2, 0));
        corners.forEach(pose.method_23760().method_23761()::transformPosition);
        return bounds(corners);
    }

    // "minX minY maxX maxY" of the points.
    static String bounds(List<Vector3f> points) {
        Vector3f min = new Vector3f(Float.POSITIVE_INFINITY), max = new Vector3f(Float.NEGATIVE_INFINITY);
        for (Vector3f point : points) {
            min.min(point);
            max.max(point);
        }
        return num(min.x) + " " + num(min.y) + " " + num(max.x) + " " + num(max.y);
    }

    static String num(double value) { return String.format(Locale.ROOT, "%.1f", Math.round(value * 10) / 10.0); }
    static String hex(int argb) { return String.format("#%08X", argb); }
}
