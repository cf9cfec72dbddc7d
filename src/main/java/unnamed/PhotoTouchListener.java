/*
 * Keeps gesture state in fields of Suit_Editor. Each gesture start copies imageMatrix into
 * savedMatrix, and every move rebuilds imageMatrix from savedMatrix plus the total change since
 * that start, so error does not build up across move events. Mode 0 means idle. On every event the
 * view is switched to matrix scaling and given the result.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Editor;

/**
 * Moves Suit_Editor's photo: one finger drags (mode 1), two fingers zoom and rotate (mode 2)
 * about their midpoint, through the editor's imageMatrix.
 */
public class PhotoTouchListener implements View.OnTouchListener {
    public final Suit_Editor editor;

    public PhotoTouchListener(Suit_Editor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Suit_Editor e = editor;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                e.savedMatrix.set(e.imageMatrix);
                e.startPoint.set(event.getX(), event.getY());
                e.mode = 1;
                e.lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The baseline spacing, midpoint and angle are taken when the second finger lands.
                // Later moves scale by the current spacing divided by oldDistance and rotate by
                // the change in angle, both about this midpoint.
                e.oldDistance = Suit_Editor.calculateSpacing(e, event);
                e.savedMatrix.set(e.imageMatrix);
                e.midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                e.mode = 2;
                e.lastEvent = new float[]{event.getX(0), event.getX(1), event.getY(0), event.getY(1)};
                e.lastRotation = Suit_Editor.calculateRotation(e, event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                e.mode = 0;
                e.lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Starting from savedMatrix makes each move relative to the gesture start. A drag
                // from (100,100) to (130,90) translates by (30,-10) in total, not per event.
                e.imageMatrix.set(e.savedMatrix);
                if (e.mode == 1) {
                    e.imageMatrix.postTranslate(event.getX() - e.startPoint.x, event.getY() - e.startPoint.y);
                } else if (e.mode == 2 && e.oldDistance > 10f) {
                    float scale = Suit_Editor.calculateSpacing(e, event) / e.oldDistance;
                    e.imageMatrix.postScale(scale, scale, e.midPoint.x, e.midPoint.y);
                    e.rotationAngle = Suit_Editor.calculateRotation(e, event);
                    e.imageMatrix.postRotate(e.rotationAngle - e.lastRotation, e.midPoint.x, e.midPoint.y);
                }
                break;
        }
        ((ImageView) v).setScaleType(ImageView.ScaleType.MATRIX);
        ((ImageView) v).setImageMatrix(e.imageMatrix);
        // Consumes every event so this view keeps receiving the gesture.
        return true;
    }
}
