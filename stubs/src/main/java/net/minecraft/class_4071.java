// Stand-in for Minecraft 1.20.1's class_4071 (Overlay).
package net.minecraft;

public class class_4071 {}
