// Stand-in for Arc's arc.scene.ui.layout.Scl: the UI scale factor.
package arc.scene.ui.layout;

public class Scl{
    private static float product = 1f;

    public static void setProduct(float value){ product = value; }

    public static float scl(){ return product; }

    public static float scl(float amount){ return amount * product; }
}
