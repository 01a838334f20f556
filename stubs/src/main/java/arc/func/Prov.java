// Stand-in for Arc's Prov functional interface.
package arc.func;

public interface Prov<T>{
    T get();
}
