package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Reports a single tap, so RecyclerTouchListener acts on taps only.
 */
public class GestureSimpleListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
