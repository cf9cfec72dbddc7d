/*
 * Shows drawable resources as square swatches in the text screen's grids. The array passed to
 * super holds only nulls and just sets the count to ids.length, so getView reads ids directly and
 * builds a new ImageView on each call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/** Swatch grid of the text screen; mode 0 colours (small), 1 shaders (larger). */
public class ImageGridAdapter extends ArrayAdapter<Object> {
    public int mode;
    public int[] ids;

    public ImageGridAdapter(int mode, Context context, int[] ids) {
        super(context, 0, new Object[ids.length]);
        this.mode = mode;
        this.ids = ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = new ImageView(getContext());
        // At a density of 2.0, mode 0 gives an 80 px square; mode 1, or any other non-zero mode,
        // gives 112 px.
        int size = (int) ((mode == 0 ? 40 : 56) * getContext().getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(ids[position]);
        return view;
    }
}
