/*
 * Checks how GLFW key and mouse button codes map to Arc key codes: keypad enter maps to enter like
 * the main key, while keypad 1 and mouse button 6 have no mapping and come back as unknown.
 */
package arc.backend.minecraft;

import static arc.input.KeyCode.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.lwjgl.glfw.GLFW.*;

import org.junit.jupiter.api.Test;

class KeyMapperTest {
    @Test
    void keys() {
        assertEquals(a, KeyMapper.key(GLFW_KEY_A));
        assertEquals(enter, KeyMapper.key(GLFW_KEY_ENTER));
        assertEquals(enter, KeyMapper.key(GLFW_KEY_KP_ENTER));
        assertEquals(forwardDel, KeyMapper.key(GLFW_KEY_DELETE));
        assertEquals(backspace, KeyMapper.key(GLFW_KEY_BACKSPACE));
        assertEquals(unknown, KeyMapper.key(GLFW_KEY_KP_1));
    }

    @Test
    void mouseButtons() {
        assertEquals(mouseBack, KeyMapper.mouse(GLFW_MOUSE_BUTTON_4));
        assertEquals(mouseForward, KeyMapper.mouse(GLFW_MOUSE_BUTTON_5));
        assertEquals(unknown, KeyMapper.mouse(GLFW_MOUSE_BUTTON_6));
    }
}
