// Stand-in for Minecraft 1.20.1's class_2561 (Component): only the empty text.
package net.minecraft;

public interface class_2561 {
    static class_2561 method_43473() {
        return new class_2561() {};
    }
}
