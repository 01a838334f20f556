// Stand-in for Arc's arc.scene.Scene: the element tree's root, input routing and widget styles.
package arc.scene;

import arc.Core;
import arc.input.KeyCode;
import arc.math.geom.Vec2;
import arc.scene.event.Touchable;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Arc's Scene, events reach the element hooks by plain bubbling, with no listeners, capture
 * phase or viewport, and one touch focus is shared by all pointers.
 */
public class Scene{
    public final Group root = new Group(){
        @Override
        public Scene getScene(){
            return Scene.this;
        }
    };
    private final Map<Class<?>, Object> styles = new HashMap<>();
    private Element keyboardFocus, scrollFocus, touchFocus;

    public Scene(){
        // The root itself never takes input, only its children.
        root.touchable = Touchable.childrenOnly;
    }

    public void add(Element element){ root.addChild(element); }

    public void resize(int width, int height){ root.setSize(width, height); }

    public void act(float delta){ root.act(delta); }

    public void draw(){ root.draw(); }

    public boolean mouseMoved(int x, int y){ return bubble(hit(x, y, true), x, y, (e, p) -> e.mouseMoved(p.x, p.y)); }

    public boolean touchDown(int x, int y, int pointer, KeyCode button){
        Element target = hit(x, y, true);
        if(target == null) return false;
        touchFocus = target;
        bubble(target, x, y, (e, p) -> {
            if(!e.touchDown(p.x, p.y, pointer, button)) return false;
            touchFocus = e;
            return true;
        });
        return true;
    }

    public boolean touchUp(int x, int y, int pointer, KeyCode button){
        if(touchFocus == null) return false;
        Vec2 p = touchFocus.stageToLocalCoordinates(new Vec2(x, y));
        touchFocus.touchUp(p.x, p.y, pointer, button);
        touchFocus = null;
        return true;
    }

    public boolean touchDragged(int x, int y, int pointer){
        if(touchFocus == null) return false;
        Vec2 p = touchFocus.stageToLocalCoordinates(new Vec2(x, y));
        touchFocus.touchDragged(p.x, p.y, pointer);
        return true;
    }

    public boolean scrolled(float amountX, float amountY){
        // With no scroll focus this hits the element under the mouse, while Arc sends the event to
        // the root instead.
        Element target = scrollFocus != null || Core.input == null ? scrollFocus : hit(Core.input.mouseX(), Core.input.mouseY(), true);
        return bubble(target, 0, 0, (e, p) -> e.scrolled(amountX, amountY));
    }

    /**
     * With no keyboard focus nothing receives the key, while Arc sends it to the root.
     */
    public boolean keyDown(KeyCode key){ return bubble(keyboardFocus, 0, 0, (e, p) -> e.keyDown(key)); }

    public boolean keyUp(KeyCode key){ return bubble(keyboardFocus, 0, 0, (e, p) -> e.keyUp(key)); }

    public boolean keyTyped(char character){ return bubble(keyboardFocus, 0, 0, (e, p) -> e.keyTyped(character)); }

    public Element getKeyboardFocus(){ return keyboardFocus; }

    public void setKeyboardFocus(Element element){ keyboardFocus = element; }

    public Element getScrollFocus(){ return scrollFocus; }

    public void setScrollFocus(Element element){ scrollFocus = element; }

    public Element hit(float x, float y, boolean touchable){ return root.hit(x - root.x, y - root.y, touchable); }

    public Vec2 screenToStageCoordinates(Vec2 v){
        // Input already arrives in stage pixels with a bottom-left origin.
        return v;
    }

    public <T> void addStyle(Class<T> type, T style){ styles.put(type, style); }

    public <T> T getStyle(Class<T> type){
        Object style = styles.get(type);
        if(style == null) throw new IllegalArgumentException("No style for " + type.getName());
        return type.cast(style);
    }

    // Offers an event to the element, then to its ancestors, until one handles it.
    private boolean bubble(Element target, float x, float y, Handler handler){
        for(Element e = target; e != null; e = e.parent)
            if(handler.handle(e, e.stageToLocalCoordinates(new Vec2(x, y)))) return true;
        return false;
    }

    private interface Handler{
        boolean handle(Element element, Vec2 local);
    }
}
