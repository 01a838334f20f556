// Stand-in for Arc's Mat: a 3x3 affine matrix, column-major.
package arc.math;

import java.util.Arrays;

public class Mat{
    public final float[] val = new float[9];

    public Mat(){ idt(); }

    public Mat set(Mat mat){
        System.arraycopy(mat.val, 0, val, 0, 9);
        return this;
    }

    public Mat idt(){
        Arrays.fill(val, 0);
        val[0] = val[4] = val[8] = 1;
        return this;
    }
}
