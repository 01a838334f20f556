// Stand-in for Arc's Color: an RGBA colour with components in 0..1.
package arc.graphics;

public class Color{
    public static final Color white = new Color(1, 1, 1, 1), clear = new Color(0, 0, 0, 0),
        gray = new Color(0x7f7f7fff), lightGray = new Color(0xbfbfbfff), sky = new Color(0x87ceebff);

    public float r, g, b, a;

    public Color(){}
    public Color(float r, float g, float b, float a){ set(r, g, b, a); }
    public Color(Color color){ set(color); }
    public Color(int rgba8888){ setBytes(rgba8888 >>> 24, rgba8888 >>> 16, rgba8888 >>> 8, rgba8888); }
    public Color set(Color color){ return set(color.r, color.g, color.b, color.a); }
    public Color mul(Color color){ return set(r * color.r, g * color.g, b * color.b, a * color.a); }

    public Color set(float r, float g, float b, float a){
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    public Color a(float alpha){
        a = alpha;
        return this;
    }

    /** Sets from a packed ABGR float as made by toFloatBits. */
    public Color abgr8888(float packed){
        int bits = Float.floatToRawIntBits(packed);
        return setBytes(bits, bits >>> 8, bits >>> 16, bits >>> 24);
    }

    private Color setBytes(int r, int g, int b, int a){
        return set((r & 0xff) / 255f, (g & 0xff) / 255f, (b & 0xff) / 255f, (a & 0xff) / 255f);
    }

    /** Packed ABGR; the lowest alpha bit is dropped so the float is never a NaN (alpha 255 packs as 254). */
    public float toFloatBits(){
        return Float.intBitsToFloat(pack(a, b, g, r) & 0xfeffffff);
    }

    public int rgba8888(){ return pack(r, g, b, a); }

    private static int pack(float first, float second, float third, float fourth){
        return (int)(first * 255) << 24 | (int)(second * 255) << 16 | (int)(third * 255) << 8 | (int)(fourth * 255);
    }

    /** "rrggbb" or "rrggbbaa", with an optional leading '#'. */
    public static Color valueOf(String hex){
        hex = hex.replace("#", "");
        int value = (int)Long.parseLong(hex, 16);
        return new Color(hex.length() == 8 ? value : value << 8 | 0xff);
    }
}
