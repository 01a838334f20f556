// Stand-in for Minecraft 1.20.1's class_2960 (ResourceLocation).
package net.minecraft;

public record class_2960(String namespace, String path) {
    public String toString() { return namespace + ":" + path; }
}
