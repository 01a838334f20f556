// Stand-in for Minecraft 1.20.1's class_1043 (DynamicTexture): upload and delete are printed.
package net.minecraft;

public class class_1043 extends class_1044 {
    private class_1011 image;

    public class_1043(class_1011 image) { this.image = image; }

    public void method_4524() {
        System.out.println("upload tex=" + method_4624() + " " + image.method_4307() + "x" + image.method_4323());
    }

    public class_1011 method_4525() { return image; }

    public void close() {
        image.close();
        image = null;
        System.out.println("delete tex=" + method_4624());
    }
}
