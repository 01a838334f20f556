// Stand-in for Arc's Input: pointer state from the backend and the keyboard device.
package arc;

import arc.input.*;

public abstract class Input{
    public final KeyboardDevice keyboard = new KeyboardDevice();

    public abstract int mouseX();
    public abstract int mouseX(int pointer);
    public abstract int mouseY();
    public abstract int mouseY(int pointer);
    public abstract int deltaX();
    public abstract int deltaX(int pointer);
    public abstract int deltaY();
    public abstract int deltaY(int pointer);
    public abstract boolean isTouched();
    public abstract boolean justTouched();
    public abstract boolean isTouched(int pointer);
    public abstract long getCurrentEventTime();
}
