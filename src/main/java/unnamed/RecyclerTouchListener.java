/*
 * Watches touches on the list without taking them over. Each event over a row is fed to a
 * GestureDetector, and when the detector returns true the callback gets that row view and its
 * adapter position. The no-argument constructor leaves callback and gestureDetector null.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a RecyclerView row into callback.onClick(row, adapter position).
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onClick(View view, int position);
    }

    public ClickListener callback;
    public GestureDetector gestureDetector;

    public RecyclerTouchListener() {
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureSimpleListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Only events that land on a row reach the detector; its true result is what counts as a
        // tap.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can return NO_POSITION (-1) for a row being removed, and
            // that value is passed on unchanged.
            callback.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never intercepts, so the list still scrolls and its rows keep their own
        // touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
