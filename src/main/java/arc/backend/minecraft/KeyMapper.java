/*
 * Translates GLFW key and mouse-button codes into Arc KeyCode values through two stateless
 * switches. Codes with no case, including keypad digits, function keys past F12, lock keys and
 * GLFW's unknown key, map to KeyCode.unknown. Both methods use that same value for misses, so a
 * caller cannot tell from the result which of the two lookups failed.
 */
package arc.backend.minecraft;

import arc.input.KeyCode;

import org.lwjgl.glfw.GLFW;

public final class KeyMapper {
    private KeyMapper() {}

    public static KeyCode key(int key) {
        // Letters and digits map one to one, so GLFW_KEY_A gives a and GLFW_KEY_7 gives num7.
        return switch (key) {
            case GLFW.GLFW_KEY_SPACE -> KeyCode.space;
            case GLFW.GLFW_KEY_APOSTROPHE -> KeyCode.apostrophe;
            case GLFW.GLFW_KEY_COMMA -> KeyCode.comma;
            case GLFW.GLFW_KEY_MINUS -> KeyCode.minus;
            case GLFW.GLFW_KEY_PERIOD -> KeyCode.period;
            case GLFW.GLFW_KEY_SLASH -> KeyCode.slash;
            case GLFW.GLFW_KEY_0 -> KeyCode.num0;
            case GLFW.GLFW_KEY_1 -> KeyCode.num1;
            case GLFW.GLFW_KEY_2 -> KeyCode.num2;
            case GLFW.GLFW_KEY_3 -> KeyCode.num3;
            case GLFW.GLFW_KEY_4 -> KeyCode.num4;
            case GLFW.GLFW_KEY_5 -> KeyCode.num5;
            case GLFW.GLFW_KEY_6 -> KeyCode.num6;
            case GLFW.GLFW_KEY_7 -> KeyCode.num7;
            case GLFW.GLFW_KEY_8 -> KeyCode.num8;
            case GLFW.GLFW_KEY_9 -> KeyCode.num9;
            case GLFW.GLFW_KEY_SEMICOLON -> KeyCode.semicolon;
            case GLFW.GLFW_KEY_EQUAL -> KeyCode.equals;
            case GLFW.GLFW_KEY_A -> KeyCode.a;
            case GLFW.GLFW_KEY_B -> KeyCode.b;
            case GLFW.GLFW_KEY_C -> KeyCode.c;
            case GLFW.GLFW_KEY_D -> KeyCode.d;
            case GLFW.GLFW_KEY_E -> KeyCode.e;
            case GLFW.GLFW_KEY_F -> KeyCode.f;
            case GLFW.GLFW_KEY_G -> KeyCode.g;
            case GLFW.GLFW_KEY_H -> KeyCode.h;
            case GLFW.GLFW_KEY_I -> KeyCode.i;
            case GLFW.GLFW_KEY_J -> KeyCode.j;
            case GLFW.GLFW_KEY_K -> KeyCode.k;
            case GLFW.GLFW_KEY_L -> KeyCode.l;
            case GLFW.GLFW_KEY_M -> KeyCode.m;
            case GLFW.GLFW_KEY_N -> KeyCode.n;
            case GLFW.GLFW_KEY_O -> KeyCode.o;
            case GLFW.GLFW_KEY_P -> KeyCode.p;
            case GLFW.GLFW_KEY_Q -> KeyCode.q;
            case GLFW.GLFW_KEY_R -> KeyCode.r;
            case GLFW.GLFW_KEY_S -> KeyCode.s;
            case GLFW.GLFW_KEY_T -> KeyCode.t;
            case GLFW.GLFW_KEY_U -> KeyCode.u;
            case GLFW.GLFW_KEY_V -> KeyCode.v;
            case GLFW.GLFW_KEY_W -> KeyCode.w;
            case GLFW.GLFW_KEY_X -> KeyCode.x;
            case GLFW.GLFW_KEY_Y -> KeyCode.y;
            case GLFW.GLFW_KEY_Z -> KeyCode.z;
            case GLFW.GLFW_KEY_LEFT_BRACKET -> KeyCode.leftBracket;
            case GLFW.GLFW_KEY_BACKSLASH -> KeyCode.backslash;
            case GLFW.GLFW_KEY_RIGHT_BRACKET -> KeyCode.rightBracket;
            // The grave accent key is reported under the backtick name.
            case GLFW.GLFW_KEY_GRAVE_ACCENT -> KeyCode.backtick;
            case GLFW.GLFW_KEY_ESCAPE -> KeyCode.escape;
            // Main Enter and keypad Enter collapse into one code, so callers cannot tell them
            // apart.
            case GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_KP_ENTER -> KeyCode.enter;
            case GLFW.GLFW_KEY_TAB -> KeyCode.tab;
            case GLFW.GLFW_KEY_BACKSPACE -> KeyCode.backspace;
            case GLFW.GLFW_KEY_INSERT -> KeyCode.insert;
            // Delete becomes forwardDel, which keeps it apart from backspace, the key that deletes
            // backward.
            case GLFW.GLFW_KEY_DELETE -> KeyCode.forwardDel;
            case GLFW.GLFW_KEY_RIGHT -> KeyCode.right;
            case GLFW.GLFW_KEY_LEFT -> KeyCode.left;
            case GLFW.GLFW_KEY_DOWN -> KeyCode.down;
            case GLFW.GLFW_KEY_UP -> KeyCode.up;
            case GLFW.GLFW_KEY_PAGE_UP -> KeyCode.pageUp;
            case GLFW.GLFW_KEY_PAGE_DOWN -> KeyCode.pageDown;
            case GLFW.GLFW_KEY_HOME -> KeyCode.home;
            case GLFW.GLFW_KEY_END -> KeyCode.end;
            case GLFW.GLFW_KEY_F1 -> KeyCode.f1;
            case GLFW.GLFW_KEY_F2 -> KeyCode.f2;
            case GLFW.GLFW_KEY_F3 -> KeyCode.f3;
            case GLFW.GLFW_KEY_F4 -> KeyCode.f4;
            case GLFW.GLFW_KEY_F5 -> KeyCode.f5;
            case GLFW.GLFW_KEY_F6 -> KeyCode.f6;
            case GLFW.GLFW_KEY_F7 -> KeyCode.f7;
            case GLFW.GLFW_KEY_F8 -> KeyCode.f8;
            case GLFW.GLFW_KEY_F9 -> KeyCode.f9;
            case GLFW.GLFW_KEY_F10 -> KeyCode.f10;
            case GLFW.GLFW_KEY_F11 -> KeyCode.f11;
            case GLFW.GLFW_KEY_F12 -> KeyCode.f12;
            // Left and right modifiers stay distinct, so a check for a shift key in general must
            // test both shiftLeft and shiftRight.
            case GLFW.GLFW_KEY_LEFT_SHIFT -> KeyCode.shiftLeft;
            case GLFW.GLFW_KEY_LEFT_CONTROL -> KeyCode.controlLeft;
            case GLFW.GLFW_KEY_LEFT_ALT -> KeyCode.altLeft;
            case GLFW.GLFW_KEY_RIGHT_SHIFT -> KeyCode.shiftRight;
            case GLFW.GLFW_KEY_RIGHT_CONTROL -> KeyCode.controlRight;
            case GLFW.GLFW_KEY_RIGHT_ALT -> KeyCode.altRight;
            // Any unmatched code falls through to unknown rather than throwing, so every int input
            // returns a value.
            default -> KeyCode.unknown;
        };
    }

    public static KeyCode mouse(int button) {
        return switch (button) {
            // Only the five buttons below are mapped, with buttons 4 and 5 becoming back and
            // forward.
            case GLFW.GLFW_MOUSE_BUTTON_LEFT -> KeyCode.mouseLeft;
            case GLFW.GLFW_MOUSE_BUTTON_RIGHT -> KeyCode.mouseRight;
            case GLFW.GLFW_MOUSE_BUTTON_MIDDLE -> KeyCode.mouseMiddle;
            case GLFW.GLFW_MOUSE_BUTTON_4 -> KeyCode.mouseBack;
            case GLFW.GLFW_MOUSE_BUTTON_5 -> KeyCode.mouseForward;
            // Button indices above 5, and any negative value, give unknown.
            default -> KeyCode.unknown;
        };
    }
}
