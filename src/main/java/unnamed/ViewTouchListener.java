package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view (Suit_Editor's suit, Suit_Effect's stickers and text) with the finger.
 */
public class ViewTouchListener implements View.OnTouchListener {
    public float dx;
    public float dy;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dx = v.getX() - event.getRawX();
            dy = v.getY() - event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            v.setX(event.getRawX() + dx);
            v.setY(event.getRawY() + dy);
        }
        return true;
    }
}
