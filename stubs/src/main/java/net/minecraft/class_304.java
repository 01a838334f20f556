// Stand-in for Minecraft 1.20.1's class_304 (KeyMapping): no bindings, releases are printed.
package net.minecraft;

public class class_304 {
    public static void method_1437() { System.out.println("keys released"); }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        if (!pressed) System.out.println("key " + key.name() + " released");
    }
}
