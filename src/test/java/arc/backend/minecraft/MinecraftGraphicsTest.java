/*
 * Tests MinecraftGraphics in two areas: how a scissor rectangle in Arc coordinates becomes printed
 * GUI coordinates within a frame, and which arguments newCursor and cursor reject with
 * IllegalArgumentException.
 */
package arc.backend.minecraft;

import static org.junit.jupiter.api.Assertions.*;

import arc.Graphics.Cursor;
import arc.graphics.Pixmap;
import java.util.List;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class MinecraftGraphicsTest {
    final MinecraftGraphics graphics = new MinecraftGraphics(Game.client());

    @Test
    void scissor() {
        String out = Game.capture(() -> {
            // the comment's example: height 200, y 50, h 100, scale 2, guiY 10 -> top 35, bottom 85
            graphics.beginFrame(300, 200, 0.1f, gui(), 5, 10, 2, 2);
            graphics.scissor(21, 50, 60, 100);
            graphics.enableScissor();
            graphics.scissor(21, 50, 60, 100);
            // A height of -1 gives no usable rectangle, and the expected output has a "scissor
            // off" between the two "scissor on" lines.
            graphics.scissor(21, 50, 60, -1);
            graphics.scissor(21, 50, 60, 100);
            graphics.endFrame();
        });
        // left 5 + floor(21 / 2), right 5 + ceil(81 / 2)
        String on = "scissor on 15 35 46 85";
        assertEquals(List.of(on, "scissor off", on, "scissor off"), out.lines().toList());
    }

    @Test
    void cursors() {
        Pixmap pixmap = new Pixmap(2, 2), disposed = new Pixmap(2, 2);
        disposed.dispose();
        assertThrows(IllegalArgumentException.class, () -> graphics.newCursor(null, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> graphics.newCursor(disposed, 0, 0));
        // A 2x2 pixmap allows hotspots 0 and 1 on each axis, so x 2 and y -1 are both out of
        // range.
        assertThrows(IllegalArgumentException.class, () -> graphics.newCursor(pixmap, 2, 0));
        assertThrows(IllegalArgumentException.class, () -> graphics.newCursor(pixmap, 0, -1));
        Cursor cursor = graphics.newCursor(pixmap, 1, 1);
        graphics.cursor(cursor);
        cursor.dispose();
        // Once a custom cursor is disposed it can no longer be selected.
        assertThrows(IllegalArgumentException.class, () -> graphics.cursor(cursor));
    }

    // class_310 must not appear in this class's signatures: JUnit's reflection would load it before the boot
    private static class_332 gui() {
        var client = Game.client();
        return new class_332(client, client.method_22940().method_23000());
    }
}
