// Stand-in for Arc's GL20: the OpenGL ES 2 calls Arc makes here.
package arc.graphics;

import java.nio.Buffer;

public interface GL20{
    int glGenTexture();
    void glBindTexture(int target, int texture);
    void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels);
    void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels);
    void glDeleteTexture(int texture);
    void glEnable(int capability);
    void glDisable(int capability);
    void glScissor(int x, int y, int width, int height);
}
