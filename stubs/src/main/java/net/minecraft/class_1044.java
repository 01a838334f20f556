// Stand-in for Minecraft 1.20.1's class_1044 (AbstractTexture): ids count from 1.
package net.minecraft;

public abstract class class_1044 {
    private static int nextId = 1;
    private final int id = nextId++;

    public int method_4624() { return id; }
}
