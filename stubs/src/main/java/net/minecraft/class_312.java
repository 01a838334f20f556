// Stand-in for Minecraft 1.20.1's class_312 (MouseHandler): to the open screen or the game.
package net.minecraft;

import static net.minecraft.class_332.num;

import java.nio.file.Path;
import java.util.List;

public class class_312 {
    private final class_310 client;
    private double field_1795, field_1794;
    private boolean field_1784 = true, grabbed;
    private int heldButton = -1;

    class_312(class_310 client) { this.client = client; }
    public double method_1603() { return field_1795; }
    public double method_1604() { return field_1794; }
    public boolean method_1613() { return grabbed; }

    public void method_1610() {
        if (grabbed) System.out.println("mouse released");
        grabbed = false;
    }

    public void method_1601(long window, int button, int action, int mods) {
        if (window != client.method_22683().method_4490()) return;
        boolean press = action == 1;
        heldButton = press ? button : -1;
        class_437 screen = client.field_1755;
        double x = scaledX(field_1795), y = scaledY(field_1794);
        String event = " mouse button " + button + (press ? " press" : " release");
        System.out.println(screen == null ? "game" + event : "screen" + event + " " + num(x) + " " + num(y));
        // Unlike Minecraft, which ignores button events while an overlay is shown, this stub
        // dispatches them regardless.
        if (screen == null && press && !grabbed) {
            grabbed = true;
            System.out.println("mouse grabbed");
        } else if (screen != null && press) screen.method_25402(x, y, button);
        else if (screen != null) screen.method_25406(x, y, button);
    }

    public void method_1600(long window, double x, double y) {
        if (window != client.method_22683().method_4490()) return;
        if (field_1784) {
            field_1795 = x;
            field_1794 = y;
            field_1784 = false;
        }
        class_437 screen = client.field_1755;
        double guiX = scaledX(x), guiY = scaledY(y);
        System.out.println(screen == null ? "game mouse move " + num(x) + " " + num(y) : "screen mouse move " + num(guiX) + " " + num(guiY));
        if (screen != null) {
            screen.method_16014(guiX, guiY);
            if (heldButton != -1) screen.method_25403(guiX, guiY, heldButton, scaledX(x - field_1795), scaledY(y - field_1794));
        }
        field_1795 = x;
        field_1794 = y;
    }

    public void method_1598(long window, double horizontal, double vertical) {
        if (window != client.method_22683().method_4490()) return;
        class_437 screen = client.field_1755;
        System.out.println((screen == null ? "game scroll " : "screen scroll ") + num(horizontal) + " " + num(vertical));
        // The vertical amount goes to the screen as is; Minecraft first applies the
        // discrete-scroll and wheel-sensitivity options.
        if (screen != null) screen.method_25401(scaledX(field_1795), scaledY(field_1794), vertical);
    }

    public void method_29616(long window, List<Path> paths) {
        class_437 screen = client.field_1755;
        System.out.println((screen == null ? "game drop " : "screen drop ") + paths);
        if (screen != null) screen.method_29638(paths);
    }

    private double scaledX(double x) { return x * client.method_22683().method_4486() / client.method_22683().method_4480(); }
    private double scaledY(double y) { return y * client.method_22683().method_4502() / client.method_22683().method_4507(); }
}
