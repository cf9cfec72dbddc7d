package unnamed;

import android.graphics.Matrix;

/**
 * Pan, zoom and rotate state for up to two fingers, driven by DrawingView's mode 5: points are
 * x,y pairs, the delta maps previous onto current points and is applied to targetMatrix.
 */
public class MultiTouchHandler {
    public final float[] previousPoints = new float[4];
    public final float[] currentPoints = new float[4];
    public int pointerCount;
    public int pointOffset;
    public final Matrix deltaMatrix = new Matrix();
    public final Matrix targetMatrix;
    public final MatrixChangeListener listener;

    public MultiTouchHandler(Matrix targetMatrix, MatrixChangeListener listener) {
        this.targetMatrix = targetMatrix;
        this.listener = listener;
    }
}
