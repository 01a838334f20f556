/*
 * Wraps an Arc Table in a screen subclass. The table is set to fill its parent, added to the
 * runtime scene when method_49589 runs, and removed again in method_25432. The overridden draw and
 * input callbacks do nothing or return false, so this screen draws nothing itself and reports each
 * of those events as unhandled.
 */
package arc.backend.minecraft;

import arc.scene.Scene;
import arc.scene.ui.layout.Table;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ArcScreen extends class_437 {
    private final Table root;

    public ArcScreen(Table root) {
        super(class_2561.method_43473());
        this.root = root;
        root.setFillParent(true);
    }

    public Scene scene() {
        return ArcRuntime.scene();
    }

    public Table root() {
        return root;
    }

    @Override
    public void method_49589() {
        super.method_49589();
        // The runtime is initialized before scene() is read, because scene() asks ArcRuntime and
        // does not hold a scene of its own.
        ArcRuntime.init(class_310.method_1551());
        scene().add(root);
    }

    @Override
    public void method_25432() {
        // The root is detached before the parent teardown, so a later method_49589 can add the
        // same table again.
        root.remove();
        super.method_25432();
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {}

    public void method_25420(class_332 graphics) {}

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    public void method_16014(double mouseX, double mouseY) {}

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean method_16803(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean method_25400(char codePoint, int modifiers) {
        return false;
    }

    public boolean method_25421() {
        return false;
    }
}
