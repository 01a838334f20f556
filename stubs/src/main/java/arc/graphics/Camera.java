// Stand-in for Arc's Camera: the mod only sets Core.camera to one; it holds nothing.
package arc.graphics;

public class Camera{}
