// Stand-in for Minecraft 1.20.1's class_1060 (TextureManager): one texture per identifier.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();

    public class_1044 method_4619(class_2960 id) {
        return textures.computeIfAbsent(id, key -> new class_1044() {});
    }
}
