package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves its view (the suit): one finger drags, two go to detector (pinch and turn). Events are
 * taken in the parent's coordinates, so the view's own transform does not skew them.
 */
public class GestureTouchListener implements View.OnTouchListener {
    public int activePointerId;
    public Handler handler;
    public int tapCount;
    public long firstTapTime;
    public long lastTapTime;
    public TouchDetector detector;
    public float lastX, lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());
        detector.onTouchEvent(view, e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = e.findPointerIndex(activePointerId);
                if (index != -1) {
                    if (!detector.inProgress) {
                        view.setTranslationX(view.getTranslationX() + e.getX(index) - lastX);
                        view.setTranslationY(view.getTranslationY() + e.getY(index) - lastY);
                    }
                    lastX = e.getX(index);
                    lastY = e.getY(index);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on with a finger that stays down.
                if (e.getPointerId(e.getActionIndex()) == activePointerId) {
                    int other = e.getActionIndex() == 0 ? 1 : 0;
                    activePointerId = e.getPointerId(other);
                    lastX = e.getX(other);
                    lastY = e.getY(other);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }
        e.recycle();
        return true;
    }
}
