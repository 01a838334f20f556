// Stand-in for Arc's Boolf functional interface.
package arc.func;

public interface Boolf<T>{
    boolean get(T t);
}
