// Stand-in for Arc's KeyboardDevice: which keys and buttons are held or were just pressed.
package arc.input;

import java.util.EnumSet;

public class KeyboardDevice{
    private final EnumSet<KeyCode> pressed = EnumSet.noneOf(KeyCode.class), justPressed = EnumSet.noneOf(KeyCode.class);

    /** Ends the frame: taps last one frame. */
    public void postUpdate(){ justPressed.clear(); }
    public void touchDown(int x, int y, int pointer, KeyCode button){ keyDown(button); }
    public void touchUp(int x, int y, int pointer, KeyCode button){ keyUp(button); }
    /** Nothing reads a scroll axis from the device here. */
    public void scrolled(float x, float y){}
    public void keyDown(KeyCode key){ if(pressed.add(key)) justPressed.add(key); }
    public void keyUp(KeyCode key){ pressed.remove(key); }
    public boolean keyTap(KeyCode key){ return justPressed.contains(key); }
}
