// Stand-in for Minecraft 1.20.1's class_3675 (InputConstants): keys named by GLFW key code (or scancode).
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_3675 {
    private static final Map<String, class_306> KEYS = new ConcurrentHashMap<>();

    public static class_306 method_15985(int key, int scancode) {
        return KEYS.computeIfAbsent(key == -1 ? "scancode." + scancode : "key.keyboard." + key, class_306::new);
    }

    public record class_306(String name) {}
}
