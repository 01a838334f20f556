package arc.backend.minecraft;

import static org.junit.jupiter.api.Assertions.*;

import arc.Core;
import arc.input.KeyCode;
import arc.math.geom.Vec2;
import arc.scene.Element;
import arc.scene.ui.TextField;
import arc.scene.ui.layout.Table;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Jobs 4 and 5: keyboard and mouse input reach the scene, and what it consumes never reaches Minecraft. */
class InputTest {
    /** Opens an ArcScreen holding a text field, lays it out with a frame and clicks into the field. */
    static TextField focusedField() {
        Game.client();
        TextField field = new TextField();
        Table root = new Table();
        root.add(field).width(200);
        Game.client().method_1507(new ArcScreen(root));
        Game.act("frame");
        // At GUI scale 2 window pixels and Arc pixels match; only y flips.
        Vec2 centre = field.localToStageCoordinates(new Vec2(field.width / 2, field.height / 2));
        Game.act("click " + (int) centre.x + " " + (479 - (int) centre.y));
        assertSame(field, Core.scene.getKeyboardFocus());
        return field;
    }

    @Test
    void keysAndTypingReachTheFocusedField() {
        TextField field = focusedField();
        String out = Game.act("type ab\\u00e9", "key 259", "key 263", "key 261", "key 257", "type \\ud83d\\ude00", "key 259 release");
        // Backspace removes the é, left then delete removes the b, enter adds nothing.
        assertEquals("a", field.getText());
        assertFalse(out.contains("screen key") && out.contains("press"), out);
        assertFalse(out.contains("screen char 97"), out);
        // Above the BMP the code point goes to Minecraft untouched.
        assertTrue(out.contains("screen char 128512"), out);
        assertTrue(out.contains("key key.keyboard.259 released"), out);
    }

    @Test
    void mouseReachesTheSceneInArcCoordinates() {
        focusedField();
        Recorder recorder = new Recorder();
        recorder.setBounds(400, 200, 80, 80);
        Core.scene.add(recorder);

        // Window (420, 259) is Arc (420, 220): 20 right of and 20 above the recorder's corner. A
        // press or release action moves the pointer there first; moves while pressed are drags.
        String out = Game.act("press 420 259", "move 430 249", "release 430 249", "scroll 1");
        assertEquals(List.of("move 20 20", "down 20 20", "drag 30 30", "drag 30 30", "up 30 30", "scroll -1"), recorder.events);
        // The left click outside the focused field cleared its focus.
        assertNull(Core.scene.getKeyboardFocus());
        assertFalse(out.contains("screen mouse button") || out.contains("screen scroll"), out);

        // While Minecraft holds the grab the pointer sits at the centre (427, 240); a consumed
        // press there releases the grab.
        recorder.events.clear();
        out = Game.act("close screen", "click 5 5", "press 100 100", "release 100 100");
        assertTrue(out.contains("mouse grabbed") && out.indexOf("mouse released") > out.indexOf("> press"), out);
        assertTrue(recorder.events.contains("down 27 40"), recorder.events::toString);

        recorder.events.clear();
        Game.client().field_1729.method_1600(Game.client().method_22683().method_4490() + 1, 440, 240);
        assertEquals(List.of(), recorder.events);
        out = Game.act("move 440 240");
        assertEquals(List.of("move 40 39"), recorder.events);
        assertFalse(out.contains("game mouse move"), out);
    }

    static class Recorder extends Element {
        final List<String> events = new ArrayList<>();

        @Override
        public boolean touchDown(float x, float y, int pointer, KeyCode button) {
            return events.add("down " + (int) x + " " + (int) y);
        }

        @Override
        public void touchDragged(float x, float y, int pointer) {
            events.add("drag " + (int) x + " " + (int) y);
        }

        @Override
        public void touchUp(float x, float y, int pointer, KeyCode button) {
            events.add("up " + (int) x + " " + (int) y);
        }

        @Override
        public boolean scrolled(float amountX, float amountY) {
            return events.add("scroll " + (int) amountY);
        }

        @Override
        public boolean mouseMoved(float x, float y) {
            return events.add("move " + (int) x + " " + (int) y);
        }
    }
}
