/*
 * Tests MinecraftBatch's colour conversion, vertex rotation and batching. Packed ABGR and Color
 * values become ARGB, corners rotate counterclockwise about the origin, and each run of
 * same-texture draws is logged as one quads line.
 */
package arc.backend.minecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import arc.graphics.Color;
import arc.graphics.Pixmap;
import arc.graphics.Texture;
import arc.graphics.g2d.Draw;
import arc.graphics.g2d.TextureRegion;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class MinecraftBatchTest {
    static {
        // Boots the client once, before any test, so the runtime batch and graphics exist.
        Game.client();
    }

    @Test
    void colours() {
        // the comment's example: ABGR 0xFF0000FF is ARGB 0xFFFF0000
        assertEquals(0xFFFF0000, MinecraftBatch.packedToArgb(Float.intBitsToFloat(0xFF0000FF)));
        // Channels 11, 22 and 33 move from ABGR to ARGB order, and alpha FE comes out as FF.
        assertEquals(0xFF112233, MinecraftBatch.packedToArgb(Float.intBitsToFloat(0xFE332211)));
        // 0.5 rounds to 128
        assertEquals(0x80FF8000, MinecraftBatch.toArgb(new Color(1, 0.5f, 0, 0.5f)));
    }

    @Test
    void rotationTurnsCornersCounterclockwise() {
        Texture texture = new Texture();
        texture.width = texture.height = 1;
        float[] vertices = new float[24];
        // Arguments are x 10, y 20, origin (0, 0), width 30, height 5 and rotation 90; the 24
        // floats hold four vertices of six floats, so indices 18 and 19 are the fourth vertex's x
        // and y.
        new MinecraftBatch(null).constructVertices(vertices, new TextureRegion(texture), 10, 20, 0, 0, 30, 5, 90);
        // origin at x, y and rotation 90: the corner (x+width, y) moves to (x, y+width)
        assertEquals(10, vertices[18], 1e-4);
        assertEquals(50, vertices[19], 1e-4);
    }

    @Test
    void textureChangeStartsNewBatch() {
        MinecraftBatch batch = ArcRuntime.batch();
        TextureRegion first = region(), second = region();
        String out = Game.capture(() -> {
            batch.begin(gui());
            Draw.rect(first, 10, 10, 4, 4);
            Draw.rect(first, 20, 10, 4, 4);
            Draw.rect(second, 30, 10, 4, 4);
            batch.end();
        });
        // Two rects on one texture merge into an 8-vertex batch, and the texture switch flushes
        // it; bounds are cut so only the texture and the count are compared.
        assertEquals(java.util.List.of("quads tex=" + id(first) + " vertices=8", "quads tex=" + id(second) + " vertices=4"),
            out.lines().filter(line -> line.startsWith("quads")).map(line -> line.replaceAll(" bounds.*", "")).toList());
    }

    private static TextureRegion region() {
        // Each call makes a fresh texture, so first and second never share one.
        return new TextureRegion(new Texture(new Pixmap(2, 2)));
    }

    private static int id(TextureRegion region) {
        return ArcRuntime.graphics().textureStore().binding(region.texture).id();
    }

    // class_310 must not appear in this class's signatures: JUnit's reflection would load it before the boot
    private static class_332 gui() {
        var client = Game.client();
        return new class_332(client, client.method_22940().method_23000());
    }
}
