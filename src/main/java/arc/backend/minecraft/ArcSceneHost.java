/*
 * Forwards drawing and input from the host screen to ArcRuntime for one scene. Every call resolves
 * the scene first, preferring the runtime's current scene over the one given at construction, and
 * passes the GUI-scaled window width and height. Mouse motion is sent as a drag while the runtime
 * input reports a touch, and as a plain move otherwise. Button and scroll events carry no
 * position, so the cursor is read from ArcRuntime.minecraft() and rescaled by scaledX and scaledY.
 */
package arc.backend.minecraft;

import arc.scene.Scene;

import net.minecraft.class_310;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

public class ArcSceneHost {
    private final Scene initialScene;

    public ArcSceneHost(Scene scene) {
        initialScene = scene;
    }

    public Scene scene() {
        Scene scene = ArcRuntime.scene();
        // A null runtime scene falls back to the constructor's scene, so calls never pass null
        // unless that scene was null too.
        return scene == null ? initialScene : scene;
    }

    public void draw(class_332 graphics, float delta) {
        ArcRuntime.renderFrame(scene(), graphics, graphics.method_51421(), graphics.method_51443(), delta);
    }

    public boolean mouseMoved(double mouseX, double mouseY) {
        return ArcRuntime.input().isTouched()
            ? ArcRuntime.mouseDragged(scene(), mouseX, mouseY, width(), height())
            : ArcRuntime.mouseMoved(scene(), mouseX, mouseY, width(), height());
    }

    public boolean mouseButton(int button, int action) {
        var minecraft = ArcRuntime.minecraft();
        double mouseX = scaledX(minecraft);
        double mouseY = scaledY(minecraft);
        return ArcRuntime.mouseButton(scene(), mouseX, mouseY, width(), height(), button, action);
    }

    public boolean scrolled(double amountX, double amountY) {
        var minecraft = ArcRuntime.minecraft();
        double mouseX = scaledX(minecraft);
        double mouseY = scaledY(minecraft);
        return ArcRuntime.scrolled(scene(), mouseX, mouseY, width(), height(), amountX, amountY);
    }

    public boolean keyPressed(int key, int scancode, int action) {
        // Press and repeat both go to keyPressed, so a held key fires it again on each repeat; any
        // other action returns false.
        return switch (action) {
            case GLFW.GLFW_PRESS, GLFW.GLFW_REPEAT -> ArcRuntime.keyPressed(scene(), key, scancode, width(), height());
            case GLFW.GLFW_RELEASE -> ArcRuntime.keyReleased(scene(), key, scancode, width(), height());
            default -> false;
        };
    }

    public boolean charTyped(char codePoint) {
        return ArcRuntime.charTyped(scene(), codePoint, width(), height());
    }

    private int width() {
        return ArcRuntime.minecraft().method_22683().method_4486();
    }

    private int height() {
        return ArcRuntime.minecraft().method_22683().method_4502();
    }

    // Converts the raw cursor position from framebuffer pixels to scaled GUI coordinates.
    private static double scaledX(class_310 minecraft) {
        // For example, a cursor at 960 with a scaled width of 480 and a framebuffer width of 1920
        // gives 960 * 480 / 1920 = 240.
        return minecraft.field_1729.method_1603() * minecraft.method_22683().method_4486() / minecraft.method_22683().method_4480();
    }

    /**
     * Same conversion as scaledX, using the heights.
     */
    private static double scaledY(class_310 minecraft) {
        return minecraft.field_1729.method_1604() * minecraft.method_22683().method_4502() / minecraft.method_22683().method_4507();
    }
}
