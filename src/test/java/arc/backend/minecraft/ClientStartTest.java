/*
 * Four ordered tests follow one client lifetime: startup installs every Core backend, an
 * integrated server leaves the client app alone, exit stops the game and disposes it, and a second
 * init and dispose repeats the lifecycle. The tests share global Core state and the static seen
 * list, which records triggers, resize sizes and listener calls in the order they happen.
 * Listeners registered in one test stay registered for the later ones, so the order annotation is
 * required.
 */
package arc.backend.minecraft;

import static org.junit.jupiter.api.Assertions.*;

import arc.ApplicationListener;
import arc.Core;
import arc.Events;
import arc.Graphics;
import arc.graphics.Pixmap;
import arc.mock.MockAudio;
import arc.scene.ui.TextField;

import com.github.renvevik.arc.Trigger;
import com.github.renvevik.arc.event.ResizeEvent;
import com.github.renvevik.arc.runtime.GameFiles;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Jobs 1 and 9: the client's start through the window hook, then its exit and dispose. Like every
 * test class here it names no hooked Minecraft class in a field, method or lambda signature: JUnit
 * loads those while it scans the class, before boot has added the mixin configs.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientStartTest {
    static final List<Object> seen = new ArrayList<>();

    @Test
    @Order(1)
    void startsTheBackendOnceTheWindowExists() {
        Game.boot(EnvType.CLIENT);
        // The client entrypoint ran before the window existed and was refused.
        assertNull(Core.app);
        // Registered before the client exists, so the first init and resize are both recorded.
        Events.run(Trigger.init, () -> seen.add(Trigger.init));
        Events.on(ResizeEvent.class, event -> seen.add(event.width + "x" + event.height));
        Game.client();

        assertInstanceOf(MinecraftApplication.class, Core.app);
        assertInstanceOf(MinecraftGraphics.class, Core.graphics);
        assertInstanceOf(MinecraftInput.class, Core.input);
        assertInstanceOf(MinecraftBatch.class, Core.batch);
        assertInstanceOf(MinecraftAtlas.class, Core.atlas);
        assertInstanceOf(MockAudio.class, Core.audio);
        assertInstanceOf(GameFiles.class, Core.files);
        assertNotNull(Core.camera);
        assertSame(Core.graphics.getGL20(), Core.gl);
        assertSame(ArcRuntime.scene(), Core.scene);
        // Settings keep their data in config/arclib under the game directory that Game creates.
        assertEquals(new File(Game.dir, "config/arclib"), Core.settings.getDataDirectory().file());
        assertEquals(new File(Game.dir, "a/b"), Core.files.local("a/b").file());
        assertSame(Core.scene.getStyle(TextField.TextFieldStyle.class), new TextField().getStyle());
        // Init comes before the first resize, which reports the window's starting size.
        assertEquals(List.of(Trigger.init, "854x480"), seen);
    }

    @Test
    @Order(2)
    void integratedServerLeavesTheClientAppAlone() {
        seen.clear();
        // This exit listener stays registered into the next test, where the exit it records comes
        // from the client.
        Events.run(Trigger.exit, () -> seen.add(Trigger.exit));
        Game.capture(new MinecraftServer(false, new StringReader("tick\nhalt\n"))::method_29741);
        assertInstanceOf(MinecraftApplication.class, Core.app);
        // Nothing is recorded, so running and halting the server fired no exit on the client app.
        assertEquals(List.of(), seen);
    }

    @Test
    @Order(3)
    void exitStopsMinecraftAndClosingDisposes() {
        Events.run(Trigger.dispose, () -> seen.add(Trigger.dispose));
        Core.app.addListener(new ApplicationListener() {
            @Override
            public void exit() {
                seen.add("listener exit");
            }

            @Override
            public void dispose() {
                seen.add("listener dispose");
            }
        });
        // A cursor made while the graphics are live; after dispose the same cursor must be
        // refused.
        Graphics.Cursor cursor = Core.graphics.newCursor(new Pixmap(2, 2), 0, 0);
        Core.graphics.cursor(cursor);
        // exit() requests at once and stops Minecraft through its executor on the next tick.
        Core.app.exit();
        // Only tick runs; frame is never read once the game has stopped.
        String out = Game.capture(() -> Game.client().run(new BufferedReader(new StringReader("tick\nframe\n"))));
        assertTrue(out.contains("> tick") && !out.contains("> frame"), out);
        // Listeners hear each phase before its trigger fires, and exit comes before dispose.
        assertEquals(List.of("listener exit", Trigger.exit, "listener dispose", Trigger.dispose), seen);
        // The atlas texture, uploaded as texture 1, is deleted when the client disposes.
        assertTrue(out.contains("delete tex=1"), out);
        assertFalse(ArcRuntime.initialized());
        assertNull(ArcRuntime.scene());
        assertThrows(IllegalArgumentException.class, () -> Core.graphics.cursor(cursor));
    }

    @Test
    @Order(4)
    void initAfterDisposeRunsAgainAndDisposesAgain() {
        seen.clear();
        // The init and resize listeners from the first test fire again, but the listener added in
        // the third test and the exit listener record nothing.
        ArcRuntime.init(ArcRuntime.minecraft());
        ArcRuntime.dispose();
        assertEquals(List.of(Trigger.init, "854x480", Trigger.dispose), seen);
    }
}
