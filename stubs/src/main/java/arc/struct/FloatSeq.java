// Stand-in for Arc's FloatSeq: a growable float array.
package arc.struct;

import java.util.Arrays;

public class FloatSeq{
    public float[] items = new float[16];
    public int size;

    public void add(float value){
        // Doubles the array when full, where Arc grows it by 1.75 times.
        if(size == items.length) items = Arrays.copyOf(items, size * 2);
        items[size++] = value;
    }

    public float get(int index){
        if(index < 0 || index >= size) throw new IndexOutOfBoundsException(index);
        return items[index];
    }
}
