// Stand-in for Arc's MockGL20: GL calls that do nothing; texture handles count up from 1.
package arc.mock;

import arc.graphics.GL20;
import java.nio.Buffer;

public class MockGL20 implements GL20{
    private int lastTexture;

    /**
     * Hands out texture handles 1, 2, 3 and so on, where Arc's MockGL20 returns 0 for every
     * texture.
     */
    public int glGenTexture(){ return ++lastTexture; }
    public void glBindTexture(int target, int texture){}
    public void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels){}
    public void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels){}
    public void glDeleteTexture(int texture){}
    public void glEnable(int capability){}
    public void glDisable(int capability){}
    public void glScissor(int x, int y, int width, int height){}
}
