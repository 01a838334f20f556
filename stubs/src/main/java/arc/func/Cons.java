// Stand-in for Arc's Cons functional interface.
package arc.func;

public interface Cons<T>{
    void get(T t);
}
