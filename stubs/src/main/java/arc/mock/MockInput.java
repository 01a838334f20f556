// Stand-in for Arc's MockInput: input with no pointer.
package arc.mock;

import arc.Input;

public class MockInput extends Input{
    public int mouseX(){ return 0; }
    public int mouseX(int pointer){ return 0; }
    public int mouseY(){ return 0; }
    public int mouseY(int pointer){ return 0; }
    public int deltaX(){ return 0; }
    public int deltaX(int pointer){ return 0; }
    public int deltaY(){ return 0; }
    public int deltaY(int pointer){ return 0; }
    public boolean isTouched(){ return false; }
    public boolean justTouched(){ return false; }
    public boolean isTouched(int pointer){ return false; }
    public long getCurrentEventTime(){ return 0; }
}
