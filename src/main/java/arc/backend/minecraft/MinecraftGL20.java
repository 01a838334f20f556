/*
 * Routes part of Arc's GL calls: texture creation, binding, upload, update and deletion go to the
 * shared MinecraftTextureStore, and scissor enable, disable and rectangle calls go to
 * MinecraftGraphics. Other capabilities fall through to MockGL20. Each call that changes texture
 * contents, deletes a texture or changes scissor state first flushes the runtime MinecraftBatch.
 * That way geometry already queued is drawn with the state it was recorded under.
 */
package arc.backend.minecraft;

import arc.graphics.Gl;
import arc.mock.MockGL20;

import java.nio.Buffer;

final class MinecraftGL20 extends MockGL20{
    private final MinecraftGraphics graphics;
    private final MinecraftTextureStore textures;

    MinecraftGL20(MinecraftGraphics graphics, MinecraftTextureStore textures){
        this.graphics = graphics;
        this.textures = textures;
    }

    /**
     * Draws whatever the runtime batch has queued. It does nothing when ArcRuntime.batch() returns
     * null, so GL calls made before a batch exists still go through.
     */
    private void flushBatch(){
        MinecraftBatch batch = ArcRuntime.batch();
        if(batch != null) batch.flush();
    }

    @Override
    public int glGenTexture(){
        return textures.generateHandle();
    }

    @Override
    public void glBindTexture(int target, int texture){
        textures.bind(target, texture);
    }

    @Override
    public void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels){
        flushBatch();
        textures.upload(target, level, width, height, format, type, pixels);
    }

    @Override
    public void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels){
        flushBatch();
        textures.update(target, level, xoffset, yoffset, width, height, format, type, pixels);
    }

    @Override
    public void glDeleteTexture(int texture){
        flushBatch();
        textures.delete(texture);
    }

    @Override
    public void glEnable(int capability){
        if(capability == Gl.scissorTest){
            flushBatch();
            graphics.enableScissor();
            return;
        }
        super.glEnable(capability);
    }

    @Override
    public void glDisable(int capability){
        if(capability == Gl.scissorTest){
            flushBatch();
            graphics.disableScissor();
            return;
        }
        super.glDisable(capability);
    }

    @Override
    public void glScissor(int x, int y, int width, int height){
        flushBatch();
        graphics.scissor(x, y, width, height);
    }
}
