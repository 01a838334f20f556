// Stand-in for Minecraft 1.20.1's class_757 (GameRenderer): renders the open screen, then flushes.
package net.minecraft;

public class class_757 {
    private static final class_5944 SHADER = new class_5944();
    private final class_310 field_4015;

    public class_757(class_310 client) { field_4015 = client; }

    /**
     * renderLevel is ignored and no world, overlay or toasts are drawn, unlike Minecraft's
     * GameRenderer.
     */
    public void method_3192(float tickDelta, long nanos, boolean renderLevel) {
        class_332 graphics = new class_332(field_4015, field_4015.method_22940().method_23000());
        class_437 screen = field_4015.field_1755;
        if (screen != null && field_4015.method_18506() == null) {
            class_1041 window = field_4015.method_22683();
            int mouseX = (int) (field_4015.field_1729.method_1603() * window.method_4486() / window.method_4480());
            int mouseY = (int) (field_4015.field_1729.method_1604() * window.method_4502() / window.method_4507());
            screen.method_25394(graphics, mouseX, mouseY, field_4015.method_1534());
        }
        graphics.method_51452();
    }

    public static class_5944 method_34543() { return SHADER; }
}
