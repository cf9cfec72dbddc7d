/*
 * Turns two-finger touch streams into step-by-step gestures. A second pointer going down starts
 * tracking. Each later move re-measures the first two pointers with track and passes listener the
 * ratio of spacings, the wrapped change of angle and the shift of the midpoint since the previous
 * event. The fields carry the last measurement between events, so track must run at pointer-down
 * before the first move can be compared. Any pointer up or a cancel ends tracking.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Reports each move of the first two pointers to listener: the change of their spacing (a
 * factor), angle (degrees) and midpoint.
 */
public class TouchDetector {
    public final TouchDetectorListener listener;
    public boolean inProgress;
    public float spacing, angle, midX, midY;

    public TouchDetector(TouchDetectorListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(View view, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                inProgress = true;
                track(e);
                break;
            case MotionEvent.ACTION_MOVE:
                // Two pointers are required; once one finger lifts, inProgress is already false.
                if (inProgress && e.getPointerCount() > 1) {
                    float oldSpacing = spacing, oldAngle = angle, oldX = midX, oldY = midY;
                    track(e);
                    // Crossing +-180 degrees is a small turn, not a full one.
                    float turn = (angle - oldAngle + 540) % 360 - 180;
                    listener.onGesture(view, spacing / oldSpacing, turn, midX - oldX, midY - oldY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
        }
    }

    public void track(MotionEvent e) {
        float dx = e.getX(1) - e.getX(0), dy = e.getY(1) - e.getY(0);
        // Clamping the spacing to at least 1 keeps the ratio spacing/oldSpacing finite when the
        // fingers meet.
        spacing = Math.max(1f, (float) Math.hypot(dx, dy));
        // This is the direction from pointer 0 to pointer 1, in degrees from -180 to 180.
        angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        midX = (e.getX(0) + e.getX(1)) / 2;
        midY = (e.getY(0) + e.getY(1)) / 2;
    }
}
