// Stand-in for Arc's arc.scene.Group: an element holding child elements, drawn and hit in order.
package arc.scene;

import arc.scene.event.Touchable;
import arc.struct.Seq;

public class Group extends Element{
    private final Seq<Element> children = new Seq<>();

    public Seq<Element> getChildren(){ return children; }

    public void addChild(Element element){
        element.remove();
        children.add(element);
        element.parent = this;
        invalidateHierarchy();
    }

    /**
     * Touch focus is not dropped here, unlike Arc, whose removal also cancels touches held inside
     * the removed element.
     */
    public boolean removeChild(Element element){
        Scene scene = getScene();
        if(!children.remove(element)) return false;
        // Focus held inside the removed element is dropped.
        if(scene != null){
            if(element.isAscendantOf(scene.getKeyboardFocus())) scene.setKeyboardFocus(null);
            if(element.isAscendantOf(scene.getScrollFocus())) scene.setScrollFocus(null);
        }
        element.parent = null;
        invalidateHierarchy();
        return true;
    }

    @Override
    public void draw(){ drawChildren(); }

    public void drawChildren(){
        for(Element child : children) if(child.visible) child.draw();
    }

    @Override
    public void act(float delta){
        for(Element child : children) child.act(delta);
    }

    @Override
    public Element hit(float x, float y, boolean touchable){
        if(!visible || touchable && this.touchable == Touchable.disabled) return null;
        for(int i = children.size - 1; i >= 0; i--){
            Element child = children.get(i);
            Element hit = child.hit(x - child.x, y - child.y, touchable);
            if(hit != null) return hit;
        }
        return touchable && this.touchable == Touchable.childrenOnly ? null : super.hit(x, y, touchable);
    }
}
