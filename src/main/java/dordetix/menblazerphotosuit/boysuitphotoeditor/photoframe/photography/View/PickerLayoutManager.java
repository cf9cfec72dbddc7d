/*
 * A linear layout manager for a horizontal picker that records which item sits nearest the middle.
 * After each layout and each horizontal scroll, every visible child is rescaled by its distance
 * from the centre. When scrolling stops, the child with the smallest centre distance becomes
 * selectedPosition. The RecyclerView reference needed for that comes from onAttachedToWindow, so
 * attachment must come first.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {
    public RecyclerView recyclerView;
    // The layout position of the child nearest the centre when scrolling last stopped.
    public int selectedPosition;


    public void scaleChildren() {

        // Half the width is both the centre line and the distance at which scaling would stop
        // growing.
        float mOffset = getWidth() / 2.0f;
        float mScaleDownDistance = mOffset;

        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);

            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;

            float aboveAllowedRange = Math.min(mScaleDownDistance, Math.abs(mOffset - childCenter));

            // The distance is multiplied by -0.0, so with any width above zero the factor is 1.0
            // for every child. For example, a distance of 150 and a width of 600 give 0/300 + 1 =
            // 1.
            float scaleFactor = aboveAllowedRange * -0.0f / mScaleDownDistance + 1.0f;
            child.setScaleX(scaleFactor);
            child.setScaleY(scaleFactor);

        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int recyclerViewCenterX = getRecyclerViewCenterX();
            // Starting at the full width means a child must have its centre within one width of
            // the middle to be chosen. If none is, the position stays 0.
            int minDistance = recyclerView.getWidth();
            int position = 0;

            // The loop reaches index getChildCount(), where getChildAt returns null, and the null
            // check skips it.
            for (int i = 0; i <= recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child == null) {
                    continue;
                }
                int childLeft = getDecoratedLeft(child);
                // Left plus half the width: for example, left 40 and right 140 give 90.
                int childCenterX = childLeft + ((getDecoratedRight(child) - getDecoratedLeft(child)) / 2);
                int newDistance = Math.abs(childCenterX - recyclerViewCenterX);
                if (newDistance < minDistance) {
                    minDistance = newDistance;
                    position = recyclerView.getChildLayoutPosition(child);
                }
            }

            selectedPosition = position;
        }
    }

    private int getRecyclerViewCenterX() {
        // This is the centre in the view's own coordinates, as the children's are. For example,
        // left 100 and right 500 give 200.
        int recyclerCenterX = (recyclerView.getRight() - recyclerView.getLeft()) / 2;

        return recyclerCenterX;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In vertical orientation no horizontal scroll happens and 0 pixels are reported as
        // consumed.
        if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            scaleChildren();
            return scrolled;
        } else {
            return 0;
        }
    }

    /**
     * Being protected, it can be called only from this package or from a subclass.
     */
    protected PickerLayoutManager() {
        super(null);
    }
}
