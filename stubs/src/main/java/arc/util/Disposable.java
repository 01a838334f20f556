// Stand-in for Arc's Disposable: something holding resources to free.
package arc.util;

public interface Disposable{
    void dispose();
}
