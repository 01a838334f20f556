/*
 * Keeps a table of Arc texture handles for a Minecraft UI backend, each mapped to a game texture
 * built from RGBA8888 pixels, and answers draws with the id to bind. Arc calls generateHandle,
 * then bind, then upload or update, which always act on the handle last bound. Replaced or deleted
 * entries are not closed at once: they wait in pendingClose until beginFrame runs. binding
 * resolves a Texture in one of three ways: the shared white texture, a texture looked up by
 * identifier, or an entry from this table. dispose closes everything the store owns.
 */
package arc.backend.minecraft;

import arc.graphics.Gl;
import arc.graphics.Texture;
import arc.util.ArcRuntimeException;

import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_310;

final class MinecraftTextureStore {
    /**
     * Source of the texture lookup used in binding for textures that carry an identifier.
     */
    private final class_310 minecraft;
    /**
     * Live textures keyed by handle; each upload to a handle replaces its previous entry here.
     */
    private final Map<Integer, Entry> entries = new HashMap<>();
    /**
     * Entries taken out of entries by upload or delete; they are closed on the next beginFrame or
     * dispose.
     */
    private final ArrayList<Entry> pendingClose = new ArrayList<>();
    private class_1043 whiteTexture;
    /**
     * Starts at 1 and only grows, so 0 never names a texture and handles are not reused, even
     * after dispose.
     */
    private int nextHandle = 1;
    /**
     * 0 means nothing is bound; upload rejects that state and delete resets to it.
     */
    private int boundHandle;

    MinecraftTextureStore(class_310 minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * Reads with absolute offsets counted from the buffer's position, so the position is left
     * unchanged. For a width of 4, the pixel at row 1, column 2 starts at position + (1*4+2)*4 =
     * position + 24.
     */
    static void copyRgba(Buffer source, int width, int height, class_1011 target, int targetX, int targetY) {
        if (!(source instanceof ByteBuffer bytes) || !bytes.isDirect()) {
            throw new ArcRuntimeException("Arc texture pixels must be a direct ByteBuffer");
        }
        // Uses long so the size check cannot overflow; a 2x2 region needs 16 bytes.
        long required = (long) width * height * 4L;
        if (bytes.remaining() < required) {
            throw new ArcRuntimeException("Not enough RGBA texture data");
        }
        int sourceOffset = bytes.position();
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                int offset = sourceOffset + (row * width + column) * 4;
                int r = bytes.get(offset) & 0xFF;
                int g = bytes.get(offset + 1) & 0xFF;
                int b = bytes.get(offset + 2) & 0xFF;
                int a = bytes.get(offset + 3) & 0xFF;
                // The native image stores pixels packed as ABGR.
                target.method_4305(targetX + column, targetY + row, a << 24 | b << 16 | g << 8 | r);
            }
        }
    }

    private static void requireTexture2d(int target) {
        if (target != Gl.texture2d) {
            throw new ArcRuntimeException("Only GL_TEXTURE_2D is supported by the Minecraft UI backend");
        }
    }

    private static void requireRgba(int format, int type) {
        if (format != Gl.rgba || type != Gl.unsignedByte) {
            throw new ArcRuntimeException("Only RGBA8888 textures are supported by the Minecraft UI backend");
        }
    }

    int generateHandle() {
        return nextHandle++;
    }

    void bind(int target, int handle) {
        requireTexture2d(target);
        boundHandle = handle;
    }

    void upload(int target, int level, int width, int height, int format, int type, Buffer pixels) {
        requireTexture2d(target);
        requireRgba(format, type);
        // Mip levels other than 0 are ignored without error.
        if (level != 0) {
            return;
        }
        if (boundHandle == 0) {
            throw new ArcRuntimeException("No Arc texture is bound");
        }
        if (width <= 0 || height <= 0) {
            throw new ArcRuntimeException("Invalid texture size: " + width + "x" + height);
        }
        RenderSystem.assertOnRenderThread();
        class_1011 image = new class_1011(width, height, false);
        // Until the texture entry is stored, any exception closes the new image in finally so it
        // is not leaked.
        boolean retained = false;
        try {
            if (pixels == null) {
                // With no pixel data, the whole image is passed through method_4326 with value 0
                // instead of copying from a buffer.
                image.method_4326(0, 0, width, height, 0);
            }
            else {
                copyRgba(pixels, width, height, image, 0, 0);
            }
            class_1043 texture = new class_1043(image);
            texture.method_4524();
            Entry replacement = new Entry(texture, width, height);
            retained = true;
            // put returns the entry the handle held before, if any, and that entry is retired
            // rather than closed at once.
            retire(entries.put(boundHandle, replacement));
        }
        finally {
            if (!retained) {
                image.close();
            }
        }
    }

    void update(int target, int level, int x, int y, int width, int height, int format, int type, Buffer pixels) {
        requireTexture2d(target);
        requireRgba(format, type);
        if (level != 0) {
            return;
        }
        // update only changes a texture made by an earlier upload; it never creates one.
        Entry entry = entries.get(boundHandle);
        if (entry == null) {
            throw new ArcRuntimeException("No uploaded Arc texture is bound");
        }
        // Null pixels make the call do nothing; this is checked before the bounds test.
        if (pixels == null) {
            return;
        }
        // Example: on a 16x16 texture, x = 10 with width = 8 gives 18 > 16, so the call throws.
        if (x < 0 || y < 0 || width < 0 || height < 0 || x + width > entry.width || y + height > entry.height) {
            throw new ArcRuntimeException("Texture update is outside " + entry.width + "x" + entry.height);
        }
        RenderSystem.assertOnRenderThread();
        // Writes into the texture's own image in place, then calls method_4524 again, the same
        // call upload makes after creating it.
        copyRgba(pixels, width, height, entry.texture.method_4525(), x, y);
        entry.texture.method_4524();
    }

    void delete(int handle) {
        // Handle 0 never names a texture, so there is nothing to remove.
        if (handle == 0) {
            return;
        }
        retire(entries.remove(handle));
        if (boundHandle == handle) {
            boundHandle = 0;
        }
    }

    TextureBinding binding(Texture texture) {
        if (texture instanceof MinecraftTexture minecraftTexture) {
            if (minecraftTexture.isWhiteTexture()) {
                return new TextureBinding(whiteTexture().method_4624());
            }

            // A MinecraftTexture with no identifier yields null, the same result as an unknown
            // handle.
            if (minecraftTexture.identifier() == null) {
                return null;
            }

            return new TextureBinding(minecraft.method_1531()
                    .method_4619(minecraftTexture.identifier())
                    .method_4624());
        }

        Entry entry = entries.get(texture.getTextureObjectHandle());
        if (entry == null) {
            return null;
        }

        // Filter and wrap settings are copied from the Arc texture on every call, so changes made
        // after upload still take effect.
        RenderSystem.bindTextureForSetup(entry.texture.method_4624());
        RenderSystem.texParameter(Gl.texture2d, Gl.textureMinFilter, texture.getMinFilter().glEnum);
        RenderSystem.texParameter(Gl.texture2d, Gl.textureMagFilter, texture.getMagFilter().glEnum);
        RenderSystem.texParameter(Gl.texture2d, Gl.textureWrapS, texture.getUWrap().getGLEnum());
        RenderSystem.texParameter(Gl.texture2d, Gl.textureWrapT, texture.getVWrap().getGLEnum());
        return new TextureBinding(entry.texture.method_4624());
    }

    /**
     * Closes every entry retired since the last call; the caller must call this once per frame, or
     * retired textures are kept open.
     */
    void beginFrame() {
        for (Entry entry : pendingClose) {
            entry.close();
        }
        pendingClose.clear();
    }

    /**
     * Closes the white texture, every live entry and every retired entry, then clears the binding.
     * nextHandle is left as it is.
     */
    void dispose() {
        if (whiteTexture != null) {
            whiteTexture.close();
            whiteTexture = null;
        }
        for (Entry entry : entries.values()) {
            entry.close();
        }
        entries.clear();
        for (Entry entry : pendingClose) {
            entry.close();
        }
        pendingClose.clear();
        boundHandle = 0;
    }

    /** Defers closing a replaced or deleted texture until the next frame begins. */
    private void retire(Entry entry) {
        if (entry != null) {
            pendingClose.add(entry);
        }
    }

    /**
     * Created once, on first use: a 1x1 image filled with -1, which sets all 32 bits, so every
     * channel of the ABGR packing is 255. If setup fails, the image is closed directly, or through
     * the texture once the texture owns it.
     */
    private class_1043 whiteTexture() {
        if (whiteTexture == null) {
            RenderSystem.assertOnRenderThread();
            class_1011 image = new class_1011(1, 1, false);
            image.method_4326(0, 0, 1, 1, -1);
            class_1043 created = null;
            try {
                created = new class_1043(image);
                created.method_4524();
                whiteTexture = created;
            }
            catch (RuntimeException error) {
                if (created == null) {
                    image.close();
                }
                else {
                    created.close();
                }
                throw error;
            }
        }
        return whiteTexture;
    }

    /**
     * Holds the id from method_4624 that callers use for drawing.
     */
    record TextureBinding(int id) {
    }

    /**
     * Width and height are kept so update can check its bounds.
     */
    private record Entry(class_1043 texture, int width, int height) {
        void close() {
            texture.close();
        }
    }
}
