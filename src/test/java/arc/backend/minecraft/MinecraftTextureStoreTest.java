/*
 * Exercises MinecraftTextureStore, which stands behind GL-style texture calls. The tests check
 * copyRgba's buffer checks, the argument checks on upload, that update needs an earlier upload and
 * must stay inside it, that deleting the bound handle unbinds it, and that a texture replaced by a
 * new upload is closed only at the next beginFrame. The calls use 3553, 6408 and 5121, the stub
 * Gl's texture2d, rgba and unsignedByte; each rejected upload changes one of these.
 */
package arc.backend.minecraft;

import static org.junit.jupiter.api.Assertions.*;

import arc.util.ArcRuntimeException;
import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.class_1011;
import org.junit.jupiter.api.Test;

class MinecraftTextureStoreTest {
    final MinecraftTextureStore store = new MinecraftTextureStore(Game.client());

    void upload(int target, int level, int width, int format, int type) {
        // Height is always 1 and the buffer holds 40 bytes, enough for rows up to 10 RGBA pixels
        // wide.
        store.upload(target, level, width, 1, format, type, ByteBuffer.allocateDirect(40));
    }

    int bindNew() {
        int handle = store.generateHandle();
        // Binding to 3553 makes later upload and update calls on that target act on this handle.
        store.bind(3553, handle);
        return handle;
    }

    @Test
    void copyRgba() {
        class_1011 image = new class_1011(2, 2, false);
        // 16 bytes is exactly 2x2 RGBA, so this rejection comes from the heap buffer rather than
        // from its size.
        assertThrows(ArcRuntimeException.class, () -> MinecraftTextureStore.copyRgba(ByteBuffer.allocate(16), 2, 2, image, 0, 0));
        ByteBuffer pixels = ByteBuffer.allocateDirect(20).position(4);
        // 2x3 needs 24 bytes, but only 16 remain after position 4.
        assertThrows(ArcRuntimeException.class, () -> MinecraftTextureStore.copyRgba(pixels, 2, 3, image, 0, 0));
        // pixel (1,1) of a 2x2 image starts at position + 12
        pixels.put(16, new byte[]{0x11, 0x22, 0x33, 0x44});
        MinecraftTextureStore.copyRgba(pixels, 2, 2, image, 0, 0);
        // The bytes 11 22 33 44 read back as 0x44332211, with the first byte in the lowest eight
        // bits.
        assertEquals(0x44332211, image.method_4315(1, 1));
        // The copy reads without moving the buffer's position.
        assertEquals(4, pixels.position());
    }

    @Test
    void uploadErrors() {
        // Nothing is bound yet, so even a valid upload fails.
        assertThrows(ArcRuntimeException.class, () -> upload(3553, 0, 2, 6408, 5121));
        bindNew();
        assertThrows(ArcRuntimeException.class, () -> upload(3553, 0, 0, 6408, 5121));
        assertThrows(ArcRuntimeException.class, () -> upload(34067, 0, 2, 6408, 5121));
        assertThrows(ArcRuntimeException.class, () -> upload(3553, 0, 2, 6407, 5121));
        assertThrows(ArcRuntimeException.class, () -> upload(3553, 0, 2, 6408, 5126));
        // A nonzero mip level is accepted and produces no output.
        assertEquals("", Game.capture(() -> upload(3553, 1, 2, 6408, 5121)));
    }

    @Test
    void updateNeedsUploadAndStaysInside() {
        bindNew();
        ByteBuffer pixels = ByteBuffer.allocateDirect(40);
        assertThrows(ArcRuntimeException.class, () -> store.update(3553, 0, 0, 0, 1, 1, 6408, 5121, pixels));
        upload(3553, 0, 10, 6408, 5121);
        // on a 10-wide texture, x = 6 with width = 5 ends at 11
        assertThrows(ArcRuntimeException.class, () -> store.update(3553, 0, 6, 0, 5, 1, 6408, 5121, pixels));
        // x 5 with width 5 ends exactly at 10, the texture's width.
        store.update(3553, 0, 5, 0, 5, 1, 6408, 5121, pixels);
    }

    @Test
    void deletingBoundHandleUnbinds() {
        // The deleted handle was bound, so the next upload fails just as it did with nothing
        // bound.
        store.delete(bindNew());
        assertThrows(ArcRuntimeException.class, () -> upload(3553, 0, 2, 6408, 5121));
    }

    @Test
    void retiredTexturesCloseAtNextFrame() {
        int handle = bindNew();
        String out = Game.capture(() -> {
            upload(3553, 0, 2, 6408, 5121);
            upload(3553, 0, 2, 6408, 5121);
        });
        // Replacing a texture by a second upload does not close the old one straight away.
        assertFalse(out.contains("delete"));
        Matcher ids = Pattern.compile("upload tex=(\\d+)").matcher(out);
        assertTrue(ids.find());
        String replaced = ids.group(1);
        assertTrue(ids.find());
        assertEquals("delete tex=" + replaced + "\n", Game.capture(store::beginFrame));
        // Deleting the handle prints nothing at once; its current texture is closed at the
        // following beginFrame.
        assertEquals("", Game.capture(() -> store.delete(handle)));
        assertEquals("delete tex=" + ids.group(1) + "\n", Game.capture(store::beginFrame));
    }
}
