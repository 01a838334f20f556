// Stand-in for Arc's Seq: a growable array list compared by identity.
package arc.struct;

import java.util.*;

@SuppressWarnings("unchecked")
public class Seq<T> implements Iterable<T>{
    public T[] items;
    public int size;

    public Seq(){ this(16); }
    public Seq(int capacity){ items = (T[])new Object[Math.max(1, capacity)]; }
    public T first(){ return get(0); }
    public T peek(){ return get(size - 1); }
    public boolean isEmpty(){ return size == 0; }
    public boolean any(){ return size > 0; }
    public Seq<T> copy(){ return with(Arrays.copyOf(items, size)); }

    @SafeVarargs
    public static <T> Seq<T> with(T... values){
        Seq<T> seq = new Seq<>(values.length);
        for(T value : values) seq.add(value);
        return seq;
    }

    public Seq<T> add(T value){
        if(size == items.length) items = Arrays.copyOf(items, size * 2);
        items[size++] = value;
        return this;
    }

    public T get(int index){
        if(index < 0 || index >= size) throw new IndexOutOfBoundsException(index);
        return items[index];
    }

    public void clear(){
        Arrays.fill(items, null);
        size = 0;
    }

    public boolean remove(T value){
        int index = indexOf(value);
        if(index >= 0) remove(index);
        return index >= 0;
    }

    public T remove(int index){
        T value = get(index);
        System.arraycopy(items, index + 1, items, index, --size - index);
        items[size] = null;
        return value;
    }

    /**
     * Matches by ==, unlike Arc's indexOf and remove, which compare non-null values with equals by
     * default.
     */
    public int indexOf(T value){
        for(int i = 0; i < size; i++) if(items[i] == value) return i;
        return -1;
    }

    /** A fresh iterator each call, over the live contents; changes while iterating never throw. */
    public Iterator<T> iterator(){
        return new Iterator<>(){
            int index;

            public boolean hasNext(){ return index < size; }

            public T next(){
                if(index >= size) throw new NoSuchElementException();
                return items[index++];
            }
        };
    }
}
