// Stand-in for Arc's Events: a global event bus keyed by enum constant or event class.
package arc;

import arc.func.Cons;
import arc.struct.Seq;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class Events{
    private static final HashMap<Object, Seq<Cons<Object>>> listeners = new HashMap<>();

    public static <T> void on(Class<T> type, Cons<T> listener){
        listeners.computeIfAbsent(type, key -> new Seq<>()).add((Cons<Object>)listener);
    }

    public static void run(Object type, Runnable listener){
        listeners.computeIfAbsent(type, key -> new Seq<>()).add(event -> listener.run());
    }

    public static void fire(Enum<?> type){ dispatch(type, type); }
    public static <T> void fire(T event){ dispatch(event.getClass(), event); }

    private static void dispatch(Object key, Object event){
        Seq<Cons<Object>> list = listeners.get(key);
        if(list != null) for(Cons<Object> listener : list) listener.get(event);
    }
}
