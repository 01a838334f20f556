// Stand-in for Minecraft 1.20.1's class_5225 (StringSplitter): 6 units per glyph, 4 per space.
package net.minecraft;

public class class_5225 {
    public float method_27482(String text) { return text.codePoints().map(codePoint -> codePoint == ' ' ? 4 : 6).sum(); }
}
