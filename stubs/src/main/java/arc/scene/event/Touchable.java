// Stand-in for Arc's arc.scene.event.Touchable: whether an element or only its children take input.
package arc.scene.event;

public enum Touchable{
    enabled, disabled, childrenOnly
}
