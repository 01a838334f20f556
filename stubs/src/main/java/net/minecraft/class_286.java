// Stand-in for Minecraft 1.20.1's class_286 (BufferUploader): prints what a draw would show.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_286 {
    public static void method_43433(class_287.class_7433 buffer) {
        System.out.println("quads tex=" + RenderSystem.getShaderTexture(0) + " vertices=" + buffer.positions().size() + " bounds "
            + class_332.bounds(buffer.positions()) + (buffer.colors().isEmpty() ? "" : " " + class_332.hex(buffer.colors().get(0))));
    }
}
