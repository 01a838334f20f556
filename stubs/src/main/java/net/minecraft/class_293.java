// Stand-in for Minecraft 1.20.1's class_293 (VertexFormat); class_5596.field_27382 is QUADS.
package net.minecraft;

public class class_293 {
    public enum class_5596 {
        field_27382
    }
}
