// Stand-in for Minecraft 1.20.1's class_287 (BufferBuilder) and its built buffer class_7433.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 implements class_4588 {
    private final List<Vector3f> positions = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();

    public void method_1328(class_293.class_5596 mode, class_293 format) {
        positions.clear();
        colors.clear();
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        positions.add(matrix.transformPosition(x, y, z, new Vector3f()));
        return this;
    }

    /**
     * UV is discarded here, unlike Minecraft, which writes it into the vertex.
     */
    public class_4588 method_22913(float u, float v) { return this; }

    public class_4588 method_39415(int argb) {
        colors.add(argb);
        return this;
    }

    public class_4588 method_1344() { return this; }

    public class_7433 method_1326() {
        class_7433 built = new class_7433(List.copyOf(positions), List.copyOf(colors));
        positions.clear();
        colors.clear();
        return built;
    }

    public record class_7433(List<Vector3f> positions, List<Integer> colors) {}
}
