// Stand-in for Arc's arc.scene.Element: a rectangle in the scene tree (x, y relative to the parent, y up).
package arc.scene;

import arc.input.KeyCode;
import arc.math.geom.Vec2;
import arc.scene.event.Touchable;

/**
 * Unlike Arc's Element, this has no listeners, actions, colour, scale or rotation, and Scene calls
 * the hook methods below directly.
 */
public class Element{
    public Group parent;
    public float x, y, width, height;
    public Touchable touchable = Touchable.enabled;
    public boolean visible = true;
    protected boolean needsLayout = true;

    public Scene getScene(){ return parent == null ? null : parent.getScene(); }

    public boolean remove(){ return parent != null && parent.removeChild(this); }

    public void invalidate(){ needsLayout = true; }

    public void invalidateHierarchy(){
        invalidate();
        if(parent != null) parent.invalidateHierarchy();
    }

    public void validate(){
        if(!needsLayout) return;
        needsLayout = false;
        layout();
    }

    public void layout(){}

    public float getPrefWidth(){ return 0; }

    public float getPrefHeight(){ return 0; }

    public float getMinWidth(){ return getPrefWidth(); }

    public float getMinHeight(){ return getPrefHeight(); }

    public boolean isDescendantOf(Element element){
        for(Element e = this; e != null; e = e.parent) if(e == element) return true;
        return false;
    }

    public boolean isAscendantOf(Element element){ return element != null && element.isDescendantOf(this); }

    public void draw(){}

    public void act(float delta){}

    public Element hit(float x, float y, boolean touchable){
        if(!visible || touchable && this.touchable != Touchable.enabled) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public void setBounds(float x, float y, float width, float height){ setPosition(x, y); setSize(width, height); }

    public void setSize(float width, float height){
        if(this.width == width && this.height == height) return;
        this.width = width;
        this.height = height;
        invalidate();
    }

    public void setPosition(float x, float y){ this.x = x; this.y = y; }

    /**
     * Only positions are summed here. Arc also applies each ancestor's scale and rotation, which
     * these elements lack.
     */
    public Vec2 localToStageCoordinates(Vec2 v){
        for(Element e = this; e != null; e = e.parent) v.set(v.x + e.x, v.y + e.y);
        return v;
    }

    public Vec2 stageToLocalCoordinates(Vec2 v){
        for(Element e = this; e != null; e = e.parent) v.set(v.x - e.x, v.y - e.y);
        return v;
    }

    public boolean hasKeyboardFocus(){
        Scene scene = getScene();
        return scene != null && scene.getKeyboardFocus() == this;
    }

    public void requestKeyboard(){
        Scene scene = getScene();
        if(scene != null) scene.setKeyboardFocus(this);
    }

    // Input hooks called by Scene with local coordinates; true means handled.
    public boolean touchDown(float x, float y, int pointer, KeyCode button){ return false; }

    public void touchUp(float x, float y, int pointer, KeyCode button){}

    public void touchDragged(float x, float y, int pointer){}

    public boolean mouseMoved(float x, float y){ return false; }

    public boolean scrolled(float amountX, float amountY){ return false; }

    public boolean keyDown(KeyCode key){ return false; }

    public boolean keyUp(KeyCode key){ return false; }

    public boolean keyTyped(char character){ return false; }
}
