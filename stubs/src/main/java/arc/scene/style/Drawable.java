// Stand-in for Arc's arc.scene.style.Drawable: something drawn into a rectangle.
package arc.scene.style;

public interface Drawable{
    void draw(float x, float y, float width, float height);

    default float getMinWidth(){ return 0; }

    default float getMinHeight(){ return 0; }
}
