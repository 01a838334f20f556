// Stand-in for Minecraft 1.20.1's class_290 (DefaultVertexFormat): field_1575 is POSITION_TEX_COLOR.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1575 = new class_293();
}
