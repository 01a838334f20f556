// Stand-in for Minecraft 1.20.1's class_5944 (ShaderInstance): a placeholder.
package net.minecraft;

public class class_5944 {}
