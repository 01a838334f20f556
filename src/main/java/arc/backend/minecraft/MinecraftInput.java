/*
 * Feeds mouse and keyboard events into Arc's Input state and a Scene. Each public event method
 * updates the stored pointer or key state, informs the keyboard tracker, forwards the event to the
 * scene and returns whether the scene handled it. Mouse Y arrives counted from the top and is
 * flipped against guiHeight. While mouseGrabbed() is true, positions read as the screen centre and
 * deltas read zero. postUpdate must run once per frame after the events to reset justTouched and
 * the deltas.
 */
package arc.backend.minecraft;

import arc.Core;
import arc.Input;
import arc.input.KeyCode;
import arc.math.geom.Vec2;
import arc.scene.Element;
import arc.scene.Scene;
import arc.scene.ui.TextField;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_3675;

public class MinecraftInput extends Input{
    private static final char backspaceChar = 8;
    private static final char deleteChar = 127;
    /**
     * A static scratch vector reused by clearTextFocusIfOutside for hit testing.
     */
    private static final Vec2 tmp = new Vec2();

    private int mouseX, mouseY, deltaX, deltaY;
    private boolean touched, justTouched;
    private long currentEventTime;

    @Override
    public int mouseX(){
        return mouseGrabbed() ? Core.graphics.getWidth() / 2 : mouseX;
    }

    @Override
    public int mouseX(int pointer){
        // Only one pointer exists, so the pointer argument is ignored throughout.
        return mouseX();
    }

    @Override
    public int deltaX(){
        return mouseGrabbed() ? 0 : deltaX;
    }

    @Override
    public int deltaX(int pointer){
        return deltaX();
    }

    @Override
    public int mouseY(){
        return mouseGrabbed() ? Core.graphics.getHeight() / 2 : mouseY;
    }

    @Override
    public int mouseY(int pointer){
        return mouseY();
    }

    @Override
    public int deltaY(){
        return mouseGrabbed() ? 0 : deltaY;
    }

    @Override
    public int deltaY(int pointer){
        return deltaY();
    }

    @Override
    public boolean isTouched(){
        return touched;
    }

    @Override
    public boolean justTouched(){
        return justTouched;
    }

    @Override
    public boolean isTouched(int pointer){
        return pointer == 0 && touched;
    }

    @Override
    public long getCurrentEventTime(){
        return currentEventTime;
    }

    public void postUpdate(){
        keyboard.postUpdate();
        justTouched = false;
        deltaX = deltaY = 0;
    }

    public boolean mouseMoved(Scene scene, double mouseX, double mouseYFromTop, int guiHeight){
        updateMouse(mouseX, mouseYFromTop, guiHeight);
        return scene.mouseMoved(this.mouseX, this.mouseY);
    }

    public boolean mouseButton(Scene scene, double mouseX, double mouseYFromTop, int guiHeight, int mouseButton, int action){
        updateMouse(mouseX, mouseYFromTop, guiHeight);
        KeyCode button = KeyMapper.mouse(mouseButton);
        // Action 1 is handled as a press and 0 as a release. Any other value changes no touch
        // state and returns false.
        if(action == 1){
            touched = true;
            justTouched = true;
            keyboard.touchDown(this.mouseX, this.mouseY, 0, button);
            // Runs before scene.touchDown, so a click outside a focused TextField drops focus even
            // if the scene then handles the click.
            clearTextFocusIfOutside(scene, button);
            boolean handled = scene.touchDown(this.mouseX, this.mouseY, 0, button);
            class_312 mouse = mouseHandler();
            // Release Minecraft's mouse grab when Arc consumes the click.
            if(handled && mouse != null) ArcRuntime.releaseMouse(mouse);
            return handled;
        }else if(action == 0){
            // touched is a single flag, so releasing any button clears it even while another is
            // held.
            touched = false;
            keyboard.touchUp(this.mouseX, this.mouseY, 0, button);
            return scene.touchUp(this.mouseX, this.mouseY, 0, button);
        }
        return false;
    }

    public boolean mouseDragged(Scene scene, double mouseX, double mouseYFromTop, int guiHeight){
        updateMouse(mouseX, mouseYFromTop, guiHeight);
        return scene.touchDragged(this.mouseX, this.mouseY, 0);
    }

    public boolean scrolled(Scene scene, double mouseX, double mouseYFromTop, int guiHeight, double scrollX, double scrollY){
        updateMouse(mouseX, mouseYFromTop, guiHeight);
        // Signs are inverted before reaching Arc: scrollY 1.0 becomes amountY -1.
        float amountX = (float)-scrollX;
        float amountY = (float)-scrollY;
        keyboard.scrolled(amountX, amountY);
        return scene.scrolled(amountX, amountY);
    }

    public boolean keyPressed(Scene scene, int keyCode){
        currentEventTime = System.nanoTime();
        KeyCode key = KeyMapper.key(keyCode);
        keyboard.keyDown(key);
        boolean consumed = scene.keyDown(key);
        char typed = typedControlCharacter(key);
        // The non-short-circuit | makes keyTyped run even when keyDown already consumed the key.
        return typed == '\0' ? consumed : consumed | scene.keyTyped(typed);
    }

    public boolean keyReleased(Scene scene, int keyCode, int scanCode){
        currentEventTime = System.nanoTime();
        KeyCode key = KeyMapper.key(keyCode);
        keyboard.keyUp(key);
        // Also release the matching Minecraft key binding state.
        class_304.method_1416(class_3675.method_15985(keyCode, scanCode), false);
        return scene.keyUp(key);
    }

    public boolean charTyped(Scene scene, char character){
        currentEventTime = System.nanoTime();
        return scene.keyTyped(character);
    }

    protected class_312 mouseHandler(){
        class_310 minecraft = ArcRuntime.minecraft();
        // Returns null when ArcRuntime has no class_310 instance, which makes mouseGrabbed false.
        return minecraft == null ? null : minecraft.field_1729;
    }

    protected boolean mouseGrabbed(){
        class_312 mouse = mouseHandler();
        return mouse != null && mouse.method_1613();
    }

    private void updateMouse(double rawX, double rawYFromTop, int guiHeight){
        currentEventTime = System.nanoTime();
        boolean grabbed = mouseGrabbed();
        int newMouseX = grabbed ? Core.graphics.getWidth() / 2 : (int)Math.floor(rawX);
        // Flips and clamps at 0. With guiHeight 240, rawYFromTop 0 gives 239 and rawYFromTop 239.6
        // gives 0.
        int newMouseY = grabbed ? guiHeight / 2 : Math.max(0, guiHeight - (int)Math.floor(rawYFromTop) - 1);
        // Each event overwrites the deltas, so after several moves in one frame they hold only the
        // last step.
        deltaX = grabbed ? 0 : newMouseX - mouseX;
        deltaY = grabbed ? 0 : newMouseY - mouseY;
        mouseX = newMouseX;
        mouseY = newMouseY;
    }

    private void clearTextFocusIfOutside(Scene scene, KeyCode button){
        if(button != KeyCode.mouseLeft || !(scene.getKeyboardFocus() instanceof TextField focus)) return;
        // A hit on the focused field or any descendant keeps focus; anything else, including empty
        // space, clears it.
        scene.screenToStageCoordinates(tmp.set(mouseX, mouseY));
        Element target = scene.hit(tmp.x, tmp.y, true);
        if(target != focus && (target == null || !target.isDescendantOf(focus))) scene.setKeyboardFocus(null);
    }

    private char typedControlCharacter(KeyCode key){
        // 0 means no typed character, which keyPressed checks for.
        return switch(key){
            case enter -> '\n';
            case backspace -> backspaceChar;
            case del, forwardDel -> deleteChar;
            default -> 0;
        };
    }
}
