// Stand-in for Minecraft 1.20.1's class_309 (KeyboardHandler): to the open screen or the game.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_309 {
    private static final String[] ACTIONS = {"release", "press", "repeat"};
    private final class_310 client;

    class_309(class_310 client) { this.client = client; }

    public void method_1466(long window, int key, int scancode, int action, int mods) {
        if (window != client.method_22683().method_4490()) return;
        class_437 screen = client.field_1755;
        System.out.println((screen == null ? "game key " : "screen key ") + key + " " + ACTIONS[action]);
        // Only the pressed state is set here; Minecraft also counts a click on press and handles
        // debug and function keys first.
        if (screen == null) class_304.method_1416(class_3675.method_15985(key, scancode), action != GLFW.GLFW_RELEASE);
        else if (action == GLFW.GLFW_RELEASE) screen.method_16803(key, scancode, mods);
        else screen.method_25404(key, scancode, mods);
    }

    public void method_1457(long window, int codePoint, int mods) {
        if (window != client.method_22683().method_4490()) return;
        class_437 screen = client.field_1755;
        System.out.println((screen == null ? "game" : "screen") + " char " + codePoint);
        // A code point above the BMP reaches the screen as its two surrogate chars.
        if (screen != null) for (char character : Character.toChars(codePoint)) screen.method_25400(character, mods);
    }

    public String method_1460() {
        String text = GLFW.glfwGetClipboardString(client.method_22683().method_4490());
        return text == null ? "" : text;
    }

    public void method_1455(String text) { GLFW.glfwSetClipboardString(client.method_22683().method_4490(), text); }
}
