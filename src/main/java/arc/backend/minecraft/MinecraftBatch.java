/*
 * Queues Arc sprite quads and draws them through the game's GUI graphics context, mixed with
 * immediate draws for rectangles, textures and text. Sprite vertices go through enqueue into one
 * buffer tagged with a texture id, a pose and Arc's transformMatrix; flush hands the buffer to
 * drawRaw whenever one of these changes, the buffer fills, or an immediate draw needs the queued
 * sprites painted first so layering is kept. Drawing needs begin before it and end after it: while
 * graphics is null every draw method returns early and flush does nothing.
 */
package arc.backend.minecraft;

import arc.graphics.Color;
import arc.graphics.Texture;
import arc.graphics.g2d.Batch;
import arc.graphics.g2d.TextureRegion;
import arc.math.Mat;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;

import net.minecraft.class_1921;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class MinecraftBatch extends Batch{
    private static final Color tmpColor = new Color();
    private final MinecraftTextureStore textures;

    /**
     * 24576 floats is 1024 sprites of 24 floats (four vertices of six floats each); since every
     * enqueue passes a multiple of 24, idx stays a multiple of 24 and a split at the buffer's end
     * never cuts a sprite.
     */
    private final float[] vertices = new float[24576];
    private final float[] regionVertices = new float[24];
    /**
     * Snapshot of the pose and transform the queued vertices were recorded under, so a change of
     * either can be detected before more vertices join the batch.
     */
    private final Matrix4f pendingPose = new Matrix4f();
    private final Mat pendingTransform = new Mat();
    /**
     * pendingPose multiplied by the transform, computed once per batch and applied to every vertex
     * in drawRaw.
     */
    private final Matrix4f pendingMatrix = new Matrix4f();
    private final Matrix4f transform = new Matrix4f();

    private class_332 graphics;
    private int pendingTexture;

    MinecraftBatch(MinecraftTextureStore textures){
        this.textures = textures;
    }

    private static float rotateX(float x, float y, float cos, float sin){
        return cos * x - sin * y;
    }

    private static float rotateY(float x, float y, float cos, float sin){
        return sin * x + cos * y;
    }

    /**
     * Reorders Arc's packed ABGR colour into ARGB; for example bits 0xFF0000FF (alpha ff, blue 00,
     * green 00, red ff) become 0xFFFF0000, with green left in place and red and blue swapped.
     */
    static int packedToArgb(float packed){
        int abgr = Float.floatToRawIntBits(packed);
        int alpha = abgr >>> 24;
        // an alpha of 254 is treated as fully opaque
        if(alpha == 254) alpha = 255;
        return (alpha << 24) | ((abgr & 0xff) << 16) | (abgr & 0xff00) | ((abgr >>> 16) & 0xff);
    }

    /**
     * Lifts Arc's column-major 3x3 affine matrix into a 4x4: the 2x2 rotation-scale block stays in
     * the upper left and val[6], val[7] become the x and y translation, with z untouched.
     */
    private static void applyTransform(class_4587 pose, Mat mat){
        if(mat == null) return;
        pose.method_34425(new Matrix4f(
            mat.val[0], mat.val[1], 0, 0,
            mat.val[3], mat.val[4], 0, 0,
            0, 0, 1, 0,
            mat.val[6], mat.val[7], 0, 1));
    }

    /**
     * Each channel is rounded to 0..255 and masked, so a=1, r=0.5 gives alpha 255 and red 128; a
     * channel outside 0..1 wraps through the mask rather than clamping.
     */
    public static int toArgb(Color color){
        int a = Math.round(color.a * 255) & 0xff;
        int r = Math.round(color.r * 255) & 0xff;
        int g = Math.round(color.g * 255) & 0xff;
        int b = Math.round(color.b * 255) & 0xff;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * The first flush paints anything still queued under the old context before the context is
     * replaced.
     */
    public void begin(class_332 graphics){
        flush();
        this.graphics = graphics;
        flush();
    }

    /**
     * After this every draw call is ignored until the next begin.
     */
    public void end(){
        flush();
        graphics = null;
    }

    public void fillRect(float x, float y, float width, float height, Color color){
        if(graphics == null || color.a <= 0 || width == 0 || height == 0) return;
        // Queued sprites are painted first so the rectangle lands above them, and the flush
        // afterwards keeps later sprites above the rectangle.
        flush();
        class_4587 pose = graphics.method_51448();
        pose.method_22903();
        applyTransform(pose, transformMatrix);
        // The rectangle is drawn at 0,0 after moving to the top edge and flipping y, so Arc's y-up
        // coordinates map onto the context's drawing; width and height are rounded to whole units.
        pose.method_46416(x, y + height, 0);
        pose.method_22905(1, -1, 1);
        graphics.method_51739(class_1921.method_51785(), 0, 0, Math.round(width), Math.round(height), toArgb(color));
        flush();
        pose.method_22909();
    }

    public void drawTexture(class_2960 id, int textureWidth, int textureHeight, float x, float y, float width, float height, int sourceX, int sourceY, int sourceWidth, int sourceHeight, Color color){
        if(graphics == null || id == null || color.a <= 0 || width == 0 || height == 0 || sourceWidth <= 0 || sourceHeight <= 0) return;
        class_4587 pose = graphics.method_51448();
        pose.method_22903();
        applyTransform(pose, transformMatrix);
        pose.method_46416(x, y + height, 0);
        pose.method_22905(1, -1, 1);
        beginImmediateDraw();
        try{
            // The colour set here tints the texture; the finally block puts it back to white so an
            // exception cannot leave later draws tinted.
            graphics.method_51422(color.r, color.g, color.b, color.a);
            graphics.method_25293(id, 0, 0, Math.round(width), Math.round(height), sourceX, sourceY, sourceWidth, sourceHeight, textureWidth, textureHeight);
        }finally{
            graphics.method_51422(1, 1, 1, 1);
            endImmediateDraw();
        }
        pose.method_22909();
    }

    public void drawText(String text, float x, float y, Color color, float scaleX, float scaleY){
        if(graphics == null || text == null || text.isEmpty() || color.a <= 0) return;

        int argb = toArgb(color);
        // Text whose rounded alpha is below 4 is skipped.
        if((argb >>> 24) < 4) return;

        flush();
        class_4587 pose = graphics.method_51448();
        pose.method_22903();
        applyTransform(pose, transformMatrix);
        pose.method_46416(x, y, 0);

        float fontScale = MinecraftFont.scaled();
        // Negative y scale flips the glyphs to match Arc's y-up coordinates, and
        // MinecraftFont.scaled() converts Arc font units to the renderer's size.
        pose.method_22905(scaleX * fontScale, -scaleY * fontScale, 1);

        class_327 font = ArcRuntime.minecraft().field_1772;
        font.method_27522(
            text,
            0, 0,
            argb,
            false,
            pose.method_23760().method_23761(),
            MinecraftTextRenderType.painterOrder(graphics.method_51450()),
            class_327.class_6415.field_33993,
            0,
            15728880,
            font.method_1726()
        );
        // Flushed again so sprites queued after the text are drawn above it.
        flush();
        pose.method_22909();
    }

    @Override
    protected void draw(Texture texture, float[] spriteVertices, int offset, int count){
        if(graphics == null || count < 24) return;
        // only whole sprites are submitted
        int usable = count - (count % 24);
        submit(texture, spriteVertices, offset, usable);
    }

    @Override
    protected void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float rotation){
        if(graphics == null || region == null || width == 0 || height == 0) return;
        tmpColor.abgr8888(colorPacked);
        if(tmpColor.a <= 0) return;

        // The batched path is used whenever the texture store has a binding for the region's
        // texture; the code below is the fallback.
        if(submitRegion(region, x, y, originX, originY, width, height, rotation)) return;

        flush();
        class_4587 pose = graphics.method_51448();
        pose.method_22903();
        applyTransform(pose, transformMatrix);
        pose.method_46416(x, y, 0);
        if(rotation != 0){
            pose.method_46416(originX, originY, 0);
            pose.method_22907(new Quaternionf().rotationZ((float)Math.toRadians(rotation)));
            pose.method_46416(-originX, -originY, 0);
        }

        class_2960 id = null;
        // A non-MinecraftTexture or the white texture leaves id null, which selects a solid colour
        // fill instead of a textured draw.
        if(region.texture instanceof MinecraftTexture mcTexture && !mcTexture.isWhiteTexture()){
            id = mcTexture.identifier();
        }

        if(id == null && rotation == 0){
            // The pose is restored before calling fillRect or drawTexture because each applies the
            // transform and offset itself; keeping this push would apply them twice.
            pose.method_22909();
            fillRect(x, y, width, height, tmpColor);
            return;
        }

        if(id == null){
            // Rotated paths stay inside this pose so the rotation about the origin set above also
            // turns the flipped quad.
            pose.method_46416(0, height, 0);
            pose.method_22905(1, -1, 1);
            graphics.method_51739(class_1921.method_51785(), 0, 0, Math.round(width), Math.round(height), toArgb(tmpColor));
            flush();
        }else{
            if(rotation == 0){
                pose.method_22909();
                drawTexture(id, region.texture.width, region.texture.height, x, y, width, height, region.getX(), region.getY(), region.width, region.height, tmpColor);
                return;
            }

            pose.method_46416(0, height, 0);
            pose.method_22905(1, -1, 1);
            beginImmediateDraw();
            try{
                graphics.method_51422(tmpColor.r, tmpColor.g, tmpColor.b, tmpColor.a);
                graphics.method_25293(id, 0, 0, Math.round(width), Math.round(height), region.getX(), region.getY(), region.width, region.height, region.texture.width, region.texture.height);
            }finally{
                graphics.method_51422(1, 1, 1, 1);
                endImmediateDraw();
            }
        }
        pose.method_22909();
    }

    /**
     * Vertices whose texture has no store or binding are dropped without drawing.
     */
    private void submit(Texture texture, float[] vertices, int offset, int count){
        MinecraftTextureStore store = textureStore();
        if(store == null) return;
        MinecraftTextureStore.TextureBinding binding = store.binding(texture);
        if(binding == null) return;
        enqueue(binding.id(), vertices, offset, count);
    }

    /**
     * Returns false instead of drawing when no binding exists, telling the caller to use its
     * immediate fallback.
     */
    private boolean submitRegion(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float rotation){
        MinecraftTextureStore store = textureStore();
        if(store == null) return false;
        MinecraftTextureStore.TextureBinding binding = store.binding(region.texture);
        if(binding == null) return false;

        constructVertices(regionVertices, region, x, y, originX, originY, width, height, rotation);
        enqueue(binding.id(), regionVertices, 0, regionVertices.length);
        return true;
    }

    private void enqueue(int textureId, float[] source, int offset, int count){
        // Requires graphics to be set; both callers have already checked it.
        Matrix4f pose = graphics.method_51448().method_23760().method_23761();
        // a change of texture, pose or transform starts a new batch
        if(idx > 0 && (pendingTexture != textureId || !pendingPose.equals(pose) || !Arrays.equals(pendingTransform.val, transformMatrix.val))){
            flush();
        }
        while(count > 0){
            if(idx == vertices.length) flush();
            // A fresh batch records the texture, pose and transform now in effect and computes the
            // combined matrix once.
            if(idx == 0){
                pendingTexture = textureId;
                pendingPose.set(pose);
                pendingTransform.set(transformMatrix);
                float[] m = pendingTransform.val;
                transform.set(m[0], m[1], 0, 0,
                    m[3], m[4], 0, 0,
                    0, 0, 1, 0,
                    m[6], m[7], 0, 1);
                pendingMatrix.set(pendingPose).mul(transform);
            }
            // When the buffer is nearly full the copy is split: with idx 24552 and count 48, 24
            // floats are copied, the loop flushes, then the other 24 go into the empty buffer.
            int copied = Math.min(count, vertices.length - idx);
            System.arraycopy(source, offset, vertices, idx, copied);
            idx += copied;
            offset += copied;
            count -= copied;
        }
    }

    void drawRaw(int textureId, float[] vertices, int count, Matrix4f matrix){
        // Uses prepareImmediateDraw rather than beginImmediateDraw because this runs from flush,
        // and flushing again here would recurse.
        prepareImmediateDraw();
        try{
            RenderSystem.setShader(class_757::method_34543);
            RenderSystem.setShaderTexture(0, textureId);

            class_287 buffer = class_289.method_1348().method_1349();
            buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1575);
            // each vertex is x, y, color, u, v, mix color
            for(int i = 0; i + 5 < count; i += 6){
                int argb = packedToArgb(vertices[i + 2]);
                buffer.method_22918(matrix, vertices[i], vertices[i + 1], 0)
                    .method_22913(vertices[i + 3], vertices[i + 4])
                    .method_39415(argb)
                    .method_1344();
            }
            class_286.method_43433(buffer.method_1326());
        }finally{
            endImmediateDraw();
        }
    }

    /**
     * Flushes before changing render state so queued sprites are drawn under the batch's own state
     * and order.
     */
    private void beginImmediateDraw(){
        flush();
        prepareImmediateDraw();
    }

    private void prepareImmediateDraw(){
        RenderSystem.disableDepthTest();
        RenderSystem.disableCull();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1, 1, 1, 1);
    }

    /**
     * Resets depth test, culling and blending to fixed values rather than to whatever was set
     * before the draw.
     */
    private void endImmediateDraw(){
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    /**
     * Writes four corners in the order (x,y), (x,y+height), (x+width,y+height), (x+width,y), with
     * region.v2 on the lower edge and region.v on the upper, and rotates each corner about
     * x+originX, y+originY by rotation degrees counterclockwise; at 90 degrees cos is 0 and sin 1,
     * so an offset (dx, dy) from the origin becomes (-dy, dx).
     */
    void constructVertices(float[] vertices, TextureRegion region, float x, float y, float originX, float originY, float width, float height, float rotation){
        float u = region.u;
        float v = region.v2;
        float u2 = region.u2;
        float v2 = region.v;

        float x1 = x, y1 = y;
        float x2 = x, y2 = y + height;
        float x3 = x + width, y3 = y + height;
        float x4 = x + width, y4 = y;

        if(rotation != 0){
            float worldOriginX = x + originX;
            float worldOriginY = y + originY;
            float cos = (float)Math.cos(Math.toRadians(rotation));
            float sin = (float)Math.sin(Math.toRadians(rotation));

            x1 = rotateX(x - worldOriginX, y - worldOriginY, cos, sin) + worldOriginX;
            y1 = rotateY(x - worldOriginX, y - worldOriginY, cos, sin) + worldOriginY;
            x2 = rotateX(x - worldOriginX, y + height - worldOriginY, cos, sin) + worldOriginX;
            y2 = rotateY(x - worldOriginX, y + height - worldOriginY, cos, sin) + worldOriginY;
            x3 = rotateX(x + width - worldOriginX, y + height - worldOriginY, cos, sin) + worldOriginX;
            y3 = rotateY(x + width - worldOriginX, y + height - worldOriginY, cos, sin) + worldOriginY;
            x4 = rotateX(x + width - worldOriginX, y - worldOriginY, cos, sin) + worldOriginX;
            y4 = rotateY(x + width - worldOriginX, y - worldOriginY, cos, sin) + worldOriginY;
        }

        vertex(vertices, 0, x1, y1, u, v);
        vertex(vertices, 6, x2, y2, u, v2);
        vertex(vertices, 12, x3, y3, u2, v2);
        vertex(vertices, 18, x4, y4, u2, v);
    }

    /**
     * Each vertex takes the batch's current colorPacked and mixColorPacked, so a colour change
     * affects only vertices built afterwards.
     */
    private void vertex(float[] vertices, int index, float x, float y, float u, float v){
        vertices[index] = x;
        vertices[index + 1] = y;
        vertices[index + 2] = colorPacked;
        vertices[index + 3] = u;
        vertices[index + 4] = v;
        vertices[index + 5] = mixColorPacked;
    }

    /**
     * A store given to the constructor wins; otherwise the runtime graphics store is looked up on
     * each call and may be null.
     */
    private MinecraftTextureStore textureStore(){
        if(textures != null) return textures;
        MinecraftGraphics graphics = ArcRuntime.graphics();
        return graphics == null ? null : graphics.textureStore();
    }

    @Override
    protected void flush(){
        // With no context queued vertices stay in the buffer until begin supplies one.
        if(graphics == null) return;
        graphics.method_51452();
        if(idx == 0) return;

        int count = idx;
        // idx is cleared before drawing, so if drawRaw throws the queued vertices are discarded
        // rather than drawn again on the next flush.
        idx = 0;
        drawRaw(pendingTexture, vertices, count, pendingMatrix);
    }

    @Override
    protected void draw(Runnable request){
        // Flushing on both sides keeps whatever the request draws ordered between sprites queued
        // before and after it.
        flush();
        try{
            request.run();
        }finally{
            flush();
        }
    }
}
