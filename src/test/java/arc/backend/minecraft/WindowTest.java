/*
 * Boots the client once and adds one Core.app listener that records resize and file-drop callbacks
 * into the static seen list. The tests then drive the window through Game.act and check events,
 * triggers, listeners and Core.graphics values. State is shared by all the tests, so those that
 * read seen clear it first. Events listeners added in a test stay registered, because nothing here
 * removes them.
 */
package arc.backend.minecraft;

import static org.junit.jupiter.api.Assertions.*;

import arc.ApplicationListener;
import arc.Core;
import arc.Events;
import arc.Graphics;
import arc.files.Fi;
import arc.graphics.Pixmap;
import arc.graphics.g2d.Font;
import arc.scene.Element;
import arc.scene.ui.TextField;
import arc.scene.ui.layout.Cell;
import arc.scene.ui.layout.CellAccess;
import arc.scene.ui.layout.Scl;
import arc.scene.ui.layout.Table;

import com.github.renvevik.arc.Trigger;
import com.github.renvevik.arc.event.FileDroppedEvent;
import com.github.renvevik.arc.event.ResizeEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1041;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 6, 7, 8, 13, 14, 16 and 17: the window's events and what Core.app and Core.graphics offer. */
class WindowTest {
    static final List<Object> seen = new ArrayList<>();

    @BeforeAll
    static void listen() {
        // The client must be booted before Core.app is used to add the listener.
        Game.client();
        Core.app.addListener(new ApplicationListener() {
            @Override
            public void resize(int width, int height) {
                seen.add("listener " + width + "x" + height);
            }

            @Override
            public void fileDropped(Fi file) {
                seen.add("listener " + file.name());
            }
        });
    }

    @Test
    void resizeAndGuiScaleReachTheScene() {
        seen.clear();
        Events.on(ResizeEvent.class, event -> seen.add(event.width + "x" + event.height));
        Events.run(Trigger.scaleChanged, () -> seen.add(Trigger.scaleChanged));
        Table table = new Table();
        Cell<?> cell = table.add(new Element()).pad(10);
        Core.scene.add(table);
        // The font's line height is saved before resizing so the scaled value can be compared with
        // it.
        Font.FontData font = Core.scene.getStyle(TextField.TextFieldStyle.class).font.getData();
        float lineHeight = font.lineHeight;

        // 854x480 is GUI scale 2 and 1280x720 scale 3, so Scl goes from 1 to 1.5.
        Game.act("resize 1280 720");
        assertEquals(1.5f, Scl.scl());
        // The scale trigger fires before the listener's resize, and the ResizeEvent fires last.
        assertEquals(List.of(Trigger.scaleChanged, "listener 1280x720", "1280x720"), seen);
        // The cell's padding of 10 scales by 1.5 to 15.
        assertEquals(15, CellAccess.padLeft(cell));
        assertEquals(lineHeight * 1.5f, font.lineHeight, 0.001f);

        seen.clear();
        Game.act("resize 1300 730");
        // At 1300x730 the scale does not change, so only the resize callbacks appear and no
        // scaleChanged.
        assertEquals(List.of("listener 1300x730", "1300x730"), seen);
    }

    @Test
    void fontReloadNotifiesOnTheClientThreadUnlessItFails() {
        List<Thread> threads = new ArrayList<>();
        Events.run(Trigger.fontsChanged, () -> threads.add(Thread.currentThread()));
        Font.FontData font = Core.scene.getStyle(TextField.TextFieldStyle.class).font.getData();
        Font.Glyph glyph = font.getGlyph('a');

        Game.act("reload fonts");
        // The reload does not notify straight away; the fontsChanged trigger waits for the next
        // tick.
        assertEquals(List.of(), threads);
        Game.act("tick");
        assertEquals(List.of(Thread.currentThread()), threads);
        // A new glyph object for 'a' shows the font data was actually rebuilt.
        assertNotSame(glyph, font.getGlyph('a'));
        Game.act("reload fonts fail", "tick");
        // A reload that fails fires nothing, so the count stays at 1.
        assertEquals(1, threads.size());
    }

    @Test
    void droppedFilesReachListenersAndOneEvent() {
        seen.clear();
        Events.on(FileDroppedEvent.class, event -> seen.add(event.files.size + " files"));
        Game.act("drop /tmp/a.txt /tmp/b.txt");
        // The listener gets one call per file in order, followed by a single event carrying both
        // files.
        assertEquals(List.of("listener a.txt", "listener b.txt", "2 files"), seen);
    }

    @Test
    void clipboardGoesThroughMinecraftsKeyboardHandler() {
        Core.app.setClipboardText("copied");
        assertEquals("copied", Game.client().field_1774.method_1460());
        Core.app.setClipboardText(null);
        // Setting null makes the clipboard read back as an empty string.
        assertEquals("", Core.app.getClipboardText());
    }

    @Test
    void cursorsLiveUntilDisposed() {
        Graphics.Cursor cursor = Core.graphics.newCursor(new Pixmap(4, 4), 1, 1);
        Core.graphics.cursor(cursor);
        // Switching to a system cursor before disposing means the disposed cursor is no longer the
        // current one when dispose is called.
        Core.graphics.cursor(Graphics.Cursor.SystemCursor.hand);
        cursor.dispose();
        assertThrows(IllegalArgumentException.class, () -> Core.graphics.cursor(cursor));
    }

    @Test
    void postedRunnablesRunOnTheGameThreadLater() {
        List<Thread> threads = new ArrayList<>();
        Core.app.post(() -> threads.add(Thread.currentThread()));
        assertEquals(List.of(), threads);
        Game.act("tick");
        // The posted runnable waits for a tick and then runs on the same thread as the test.
        assertEquals(List.of(Thread.currentThread()), threads);
    }

    @Test
    void graphicsReportTheFrameInsideAFrameAndTheWindowOutside() {
        class_1041 window = Game.client().method_22683();
        float[] frame = new float[3];
        Events.run(Trigger.draw, () -> {
            frame[0] = Core.graphics.getWidth();
            frame[1] = Core.graphics.getBackBufferHeight();
            frame[2] = Core.graphics.getDeltaTime();
        });
        long frameId = Core.graphics.getFrameId();
        Game.act("frame");
        assertEquals(frameId + 1, Core.graphics.getFrameId());
        // Inside the draw trigger, width is method_4486 times method_4495 and back-buffer height
        // is method_4502 times method_4495.
        assertEquals(window.method_4486() * window.method_4495(), frame[0]);
        assertEquals(window.method_4502() * window.method_4495(), frame[1]);
        assertEquals(Game.client().method_1534() / 20f, frame[2]);
        // Outside a frame the same getters return method_4489 and method_4506 directly.
        assertEquals(window.method_4489(), Core.graphics.getWidth());
        assertEquals(window.method_4506(), Core.graphics.getBackBufferHeight());
    }
}
