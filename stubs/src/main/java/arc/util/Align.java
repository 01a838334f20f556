// Stand-in for Arc's Align: alignment bit flags.
package arc.util;

public class Align{
    public static final int center = 1, top = 2, bottom = 4, left = 8, right = 16;
}
