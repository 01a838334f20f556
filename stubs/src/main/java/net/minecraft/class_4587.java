// Stand-in for Minecraft 1.20.1's class_4587 (PoseStack): JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new class_4665(new Matrix4f())); }
    public void method_22903() { stack.push(new class_4665(new Matrix4f(stack.peek().pose()))); }
    public void method_22909() { stack.pop(); }
    public void method_46416(float x, float y, float z) { stack.peek().pose().translate(x, y, z); }
    public void method_22905(float x, float y, float z) { stack.peek().pose().scale(x, y, z); }
    public void method_22907(Quaternionf rotation) { stack.peek().pose().rotate(rotation); }
    public void method_34425(Matrix4f matrix) { stack.peek().pose().mul(matrix); }
    public class_4665 method_23760() { return stack.peek(); }

    /**
     * Holds only the pose matrix; Minecraft's entry also carries a normal matrix that scale and
     * rotate update.
     */
    public record class_4665(Matrix4f pose) {
        public Matrix4f method_23761() { return pose; }
    }
}
