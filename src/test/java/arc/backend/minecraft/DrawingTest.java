/*
 * Drives the client through Game and checks its printed render log and scene state: what a frame
 * draws in GUI coordinates, ArcScreen attaching and detaching its root, containers in the runtime
 * scene, deferred cell changes, and text measured with the game font. Each test first makes sure
 * the client exists, since the tests run in no fixed order.
 */
package arc.backend.minecraft;

import static org.junit.jupiter.api.Assertions.*;

import arc.Core;
import arc.Events;
import arc.graphics.Color;
import arc.graphics.g2d.Draw;
import arc.graphics.g2d.TextureRegion;
import arc.scene.Element;
import arc.scene.Scene;
import arc.scene.event.Touchable;
import arc.scene.style.TextureRegionDrawable;
import arc.scene.ui.TextField;
import arc.scene.ui.layout.Cell;
import arc.scene.ui.layout.CellAccess;
import arc.scene.ui.layout.Table;

import com.github.renvevik.arc.Trigger;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

/** Jobs 3, 10, 11, 12 and 15: what a frame draws, ArcScreen, containers, cell access and text. */
class DrawingTest {
    /**
     * One stone texture, named by its resource identifier with a 16 by 16 size, shared by the
     * tests.
     */
    static final MinecraftTexture stone = new MinecraftTexture(new class_2960("minecraft", "textures/block/stone.png"), 16, 16);

    @Test
    void frameDrawsTheSceneIntoMinecraftsGui() {
        Game.client();
        Table root = new Table();
        root.setClip(true);
        root.background(Core.atlas.drawable("white"));
        root.add(new TextField("hello")).width(100);
        // Stone drawn as the background of a nested 32 unit table.
        root.add(new Table(new TextureRegionDrawable(new TextureRegion(stone)))).size(32);
        Game.client().method_1507(new ArcScreen(root));
        Events.run(Trigger.draw, () -> {
            Draw.rect(new TextureRegion(stone), 100, 100, 20, 20, 45);
            ArcRuntime.batch().fillRect(10, 10, 40, 20, new Color(1, 0, 0, 1));
            // The direct calls take Arc pixels: the fill is 40 by 20 at (10, 10), and the blit is
            // a 20 by 20 square at (60, 10) using the whole 16 by 16 texture.
            ArcRuntime.batch().drawTexture(stone.identifier(), 16, 16, 60, 10, 20, 20, 0, 0, 16, 16, Color.white);
        });
        // Minecraft's own GL id for the stone texture, which the quads log line reports.
        int stoneId = Game.client().method_1531().method_4619(stone.identifier()).method_4624();

        String out = Game.act("frame");
        // Arc pixels are GUI units times 2 with y up: centre (100, 100) lands at (50, 190), and the
        // 20 pixel square turned 45 degrees spans 28.3 pixels, 14.1 units.
        assertTrue(out.contains("quads tex=" + stoneId + " vertices=4 bounds 42.9 182.9 57.1 197.1"), out);
        // The fill's x from 10 to 50 halves to 5 to 25; its y from 10 to 30, counted up from the
        // bottom, becomes 235 to 225 counted down from the top of 240 units.
        assertTrue(out.contains("fill 5.0 225.0 25.0 235.0 #FFFF0000"), out);
        // The blit's x from 60 to 80 halves to 30 to 40, with the same rows as the fill.
        assertTrue(out.contains("blit minecraft:textures/block/stone.png 30.0 225.0 40.0 235.0"), out);
        assertTrue(out.contains("text \"hello\""), out);
        // The atlas went up through GL as texture 1; the table clips its children, not its background.
        assertTrue(out.indexOf("quads tex=1 ") < out.indexOf("scissor on 0 0 427 240"), out);
        // The field's text is drawn before the scissor closes, so it is clipped by the table.
        assertTrue(out.indexOf("text \"hello\"") < out.indexOf("scissor off"), out);
        // With the overlay on, a frame prints no quads; turning it off keeps later frames normal.
        assertFalse(Game.act("overlay on", "frame").contains("quads"));
        Game.act("overlay off");
    }

    @Test
    void arcScreenAddsItsRootEachTimeItOpens() {
        Table root = new Table();
        ArcScreen screen = new ArcScreen(root);
        Game.client().method_1507(screen);
        // Opening puts the root into the runtime scene, closing removes it, and reopening the same
        // screen adds it back.
        assertSame(ArcRuntime.scene(), root.getScene());
        Game.act("close screen");
        assertNull(root.getScene());
        Game.client().method_1507(screen);
        assertSame(ArcRuntime.scene(), root.getScene());
    }

    @Test
    void containersGatherElementsInTheRuntimeScene() {
        Game.client();
        Table container = ArcRuntime.createContainer();
        assertSame(ArcRuntime.scene(), container.getScene());
        // childrenOnly lets touches reach the container's children without the container catching
        // them itself.
        assertEquals(Touchable.childrenOnly, container.touchable);

        Scene foreign = new Scene();
        Element first = new Element(), second = new Element();
        foreign.add(first);
        foreign.add(second);
        // Every child of the foreign scene's root moves into the new container, leaving that root
        // empty.
        Table moved = ArcRuntime.createContainer(foreign);
        assertEquals(0, foreign.root.getChildren().size);
        assertSame(moved, first.parent);
        assertSame(moved, second.parent);

        Element built = new Element();
        // Whatever the builder adds to the scene it is given ends up in the container.
        ArcRuntime.buildInContainer(container, scene -> scene.add(built));
        assertSame(container, built.parent);
    }

    @Test
    void cellAccessChangesShowAfterFlush() {
        Game.client();
        Table table = new Table();
        Element element = new Element();
        table.add(element).size(10);
        table.setSize(100, 100);
        table.layout();
        Cell<?> cell = CellAccess.cell(element);
        float x = CellAccess.elementX(cell);

        CellAccess.padLeft(cell, 20);
        // Changing the pad alone leaves the laid-out position as it was until flush.
        assertEquals(x, CellAccess.elementX(cell));
        CellAccess.flush(cell);
        assertEquals(20, CellAccess.computedPadLeft(cell));
        // The centred cell grew by 20 on the left, so the element moves right by half of it.
        assertEquals(x + 10, CellAccess.elementX(cell));
    }

    @Test
    void textIsMeasuredAndDrawnWithMinecraftsFont() {
        Game.client();
        // Arc's text advance equals the width Minecraft's text renderer gives for the same string.
        assertEquals(Game.client().field_1772.method_27527().method_27482("abc"), ArcRuntime.textAdvance("abc"));
        MinecraftFont font = new MinecraftFont();
        // Glyphs are measured with the game font at the font's scale.
        assertEquals(ArcRuntime.textAdvance("w") * MinecraftFont.scaled(), font.getData().getGlyphAdvance(font.getData().getGlyph('w')));
        Events.run(Trigger.draw, () -> ArcRuntime.drawText("plain", 20, 40, Color.white, 1, 1));
        // Drawn at Arc (20, 40), the text lands at GUI x 10 and y 240 minus 20, which is 220.
        assertTrue(Game.act("frame").contains("text \"plain\" 10.0 220.0 #FFFFFFFF"));
    }
}
