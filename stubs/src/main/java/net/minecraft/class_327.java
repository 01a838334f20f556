// Stand-in for Minecraft 1.20.1's class_327 (Font): fixed-width, prints drawn text.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    private final class_1921 textType = new class_1921("text", class_290.field_1575, class_293.class_5596.field_27382, 256, false, false, () -> {}, () -> {});
    private final class_5225 splitter = new class_5225();

    // Prints text "<text>" x y #AARRGGBB (position after the matrix); returns the end x.
    public int method_27522(String text, float x, float y, int argb, boolean shadow, Matrix4f matrix, class_4597 buffers, class_6415 layer, int background, int light, boolean bidi) {
        // A colour with (almost) no alpha is drawn opaque, as in Minecraft.
        if ((argb & 0xFC000000) == 0) argb |= 0xFF000000;
        float right = x + splitter.method_27482(text);
        class_4588 consumer = buffers.getBuffer(textType);
        for (float[] corner : new float[][]{{x, y}, {x, y + 9}, {right, y + 9}, {right, y}})
            consumer.method_22918(matrix, corner[0], corner[1], 0).method_22913(0, 0).method_39415(argb).method_1344();
        Vector3f position = matrix.transformPosition(x, y, 0, new Vector3f());
        System.out.println("text \"" + text + "\" " + class_332.num(position.x) + " " + class_332.num(position.y) + " " + class_332.hex(argb));
        return (int) right + (shadow ? 1 : 0);
    }

    public boolean method_1726() { return false; }
    public class_5225 method_27527() { return splitter; }

    public enum class_6415 {
        field_33993
    }
}
