// Stand-in for Arc's KeyCode: the keys and mouse buttons the backend maps.
package arc.input;

/**
 * Far fewer keys than Arc's KeyCode, without its names or types.
 */
public enum KeyCode{
    space, apostrophe, comma, minus, period, slash, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9,
    semicolon, equals, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z,
    leftBracket, backslash, rightBracket, backtick, escape, enter, tab, backspace, insert, del, forwardDel,
    right, left, down, up, pageUp, pageDown, home, end, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12,
    shiftLeft, controlLeft, altLeft, shiftRight, controlRight, altRight,
    mouseLeft, mouseRight, mouseMiddle, mouseBack, mouseForward, unknown
}
