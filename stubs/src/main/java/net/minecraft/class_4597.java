// Stand-in for Minecraft 1.20.1's class_4597 (MultiBufferSource) and class_4598 (BufferSource.immediate).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 type);

    class class_4598 implements class_4597 {
        private final Map<class_1921, class_287> pending = new LinkedHashMap<>();

        public class_4588 getBuffer(class_1921 type) {
            return pending.computeIfAbsent(type, key -> {
                class_287 builder = new class_287();
                builder.method_1328(key.method_23033(), key.method_23031());
                return builder;
            });
        }

        // Prints "draw <render type> vertices=<n>" per type, between the type's setup and clear.
        public void method_22993() {
            pending.forEach((type, builder) -> {
                type.method_23516();
                System.out.println("draw " + type + " vertices=" + builder.method_1326().positions().size());
                type.method_23518();
            });
            pending.clear();
        }
    }
}
