// Stand-in for Arc's Camera: a 2D view position and size.
package arc.graphics;

import arc.math.geom.Vec2;

public class Camera{
    public final Vec2 position = new Vec2();
    public float width, height;
}
