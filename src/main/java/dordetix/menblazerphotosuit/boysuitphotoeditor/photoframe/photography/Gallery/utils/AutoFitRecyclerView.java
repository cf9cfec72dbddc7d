/*
 * A RecyclerView with a grid whose column count follows its width. The pixel width of one column
 * comes from the standard columnWidth layout attribute. On each measure the span count is set to
 * how many whole columns fit.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitRecyclerView extends RecyclerView {
    public int columnWidth;
    public final GridLayoutManager layoutManager;

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 marks "no column width given"; then onMeasure leaves the span count at 1.
        columnWidth = -1;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            columnWidth = a.getDimensionPixelSize(0, -1);
            a.recycle();
        }
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // For example, a width of 1080 with columns of 300 gives 3 spans. A width of 200 gives
            // 0, which max raises to 1.
            layoutManager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
        }
    }
}
