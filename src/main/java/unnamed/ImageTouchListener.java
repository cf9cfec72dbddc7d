/*
 * One listener class serves three editor screens. Its gesture state lives in the owner's fields,
 * so each event copies them into locals and writes them back at the end. A down event saves the
 * matrix and start point, and a second finger records spacing, midpoint and angle. Each move then
 * rebuilds the matrix from the saved one, adding either a translate or a scale and turn about the
 * midpoint. The distance and angle maths come from static helpers on the owner's class.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Change_Background;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Jacket_Editor;

/**
 * Moves a photo by its image matrix: one finger drags, two pinch and turn. The state lives in the
 * owner's fields: BG_Editor (0), Change_Background (1), Jacket_Editor (2).
 */
public class ImageTouchListener implements View.OnTouchListener {
    /**
     * These are the gesture mode values; 0 means no gesture is in progress.
     */
    public static final int DRAG = 1, ZOOM = 2;
    public final Object owner;
    public final int code;

    public ImageTouchListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Matrix matrix, savedMatrix;
        PointF start, mid;
        int mode;
        // Finger spacing and angle at the pinch's start.
        float oldDist, angle;
        // Any code other than 0 or 1 is treated as Jacket_Editor. The matrices and points are
        // shared objects, so changes to them reach the owner directly; mode and the two floats are
        // copies and must be written back.
        if (code == 0) {
            BG_Editor o = (BG_Editor) owner;
            matrix = o.matrix; savedMatrix = o.savedMatrix; start = o.startPoint; mid = o.midPoint;
            mode = o.touchMode; oldDist = o.scaleFactor; angle = o.scaleDis;
        } else if (code == 1) {
            Change_Background o = (Change_Background) owner;
            matrix = o.matrix; savedMatrix = o.savedMatrix; start = o.startPoint; mid = o.midPoint;
            mode = o.mode; oldDist = o.currentScale; angle = o.start;
        } else {
            Jacket_Editor o = (Jacket_Editor) owner;
            matrix = o.matrix; savedMatrix = o.savedMatrix; start = o.startPoint; mid = o.midPoint;
            mode = o.mode; oldDist = o.oldDistance; angle = o.scale;
        }
        ImageView view = (ImageView) v;
        if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
            // The first touch takes over the picture where its scale type placed it.
            matrix.set(view.getImageMatrix());
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Saving the matrix here lets each move apply the total offset from the start,
                // instead of adding up per-event steps.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Only fingers more than 10 px apart start a zoom, which also keeps the scale
                // divisor away from zero. Closer fingers leave mode at DRAG, but the angle is
                // still recorded.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                angle = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture: after a pinch, the finger left down does
                // nothing until a new ACTION_DOWN.
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // For example, a finger down at (100,200) and now at (130,180) gives the saved
                    // matrix moved by (30,-20).
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    matrix.set(savedMatrix);
                    // For example, a pinch that began 200 px apart and is now 300 px apart scales
                    // by 1.5 about the first midpoint. The angle change is passed to postRotate,
                    // which takes degrees.
                    float scale = spacing(event) / oldDist;
                    matrix.postScale(scale, scale, mid.x, mid.y);
                    matrix.postRotate(rotation(event) - angle, mid.x, mid.y);
                }
                break;
        }
        // The matrix is set on every event, including down and up, where it is unchanged.
        view.setImageMatrix(matrix);
        if (code == 0) {
            BG_Editor o = (BG_Editor) owner;
            o.touchMode = mode; o.scaleFactor = oldDist; o.scaleDis = angle;
        } else if (code == 1) {
            Change_Background o = (Change_Background) owner;
            o.mode = mode; o.currentScale = oldDist; o.start = angle;
        } else {
            Jacket_Editor o = (Jacket_Editor) owner;
            o.mode = mode; o.oldDistance = oldDist; o.scale = angle;
        }
        return true;
    }

    /**
     * The distance and angle helpers are chosen by the same code as the fields.
     */
    public float spacing(MotionEvent event) {
        return code == 0 ? BG_Editor.spacing((BG_Editor) owner, event)
                : code == 1 ? Change_Background.getFingerSpacing((Change_Background) owner, event)
                : Jacket_Editor.distanceBetween((Jacket_Editor) owner, event);
    }

    public float rotation(MotionEvent event) {
        return code == 0 ? BG_Editor.rotation((BG_Editor) owner, event)
                : code == 1 ? Change_Background.getRotationAngle((Change_Background) owner, event)
                : Jacket_Editor.angleBetween((Jacket_Editor) owner, event);
    }
}
