// Stand-in for Arc's IntMap: a map with int keys.
package arc.struct;

import arc.func.Prov;
import java.util.HashMap;

public class IntMap<V>{
    private final HashMap<Integer, V> map = new HashMap<>();

    public V get(int key, Prov<V> create){
        V value = map.get(key);
        if(value == null) put(key, value = create.get());
        return value;
    }

    public V put(int key, V value){
        V old = map.put(key, value);
        return old;
    }

    public void clear(){
        map.clear();
    }
}
