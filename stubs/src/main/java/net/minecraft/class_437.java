// Stand-in for Minecraft 1.20.1's class_437 (Screen): Minecraft's default handlers.
package net.minecraft;

import java.nio.file.Path;
import java.util.List;

public abstract class class_437 {
    protected class_437(class_2561 title) {}
    public void method_49589() {}
    public void method_25432() {}
    public void method_25393() {}
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {}
    public void method_25420(class_332 graphics) {}
    public boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    public boolean method_25406(double mouseX, double mouseY, int button) { return false; }
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) { return false; }
    public void method_16014(double mouseX, double mouseY) {}
    public boolean method_25401(double mouseX, double mouseY, double amount) { return false; }

    /**
     * Only Escape is handled; Minecraft's screen also passes keys to the focused child and moves
     * focus with Tab and arrow keys.
     */
    public boolean method_25404(int key, int scancode, int mods) {
        if (key != 256 || !method_25421()) return false;
        method_25419();
        return true;
    }

    public boolean method_16803(int key, int scancode, int mods) { return false; }
    public boolean method_25400(char character, int mods) { return false; }
    public boolean method_25421() { return true; }
    public void method_29638(List<Path> paths) {}
    public void method_25419() { class_310.method_1551().method_1507(null); }
}
