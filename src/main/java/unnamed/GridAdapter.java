/*
 * Backs Suit_Editor's grids with one ImageView per list entry, loaded through Glide. Mode 2
 * expects SuitItem entries and loads their image field; any other mode hands the entry itself to
 * Glide as the thing to load.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * Thumbnails for Suit_Editor's grids: mode 2 lists SuitItems, the others asset addresses.
 */
public class GridAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList list;
    public final int mode;

    public GridAdapter(Context context, ArrayList list, int mode) {
        this.context = context;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is, and only its image is reloaded. grid_item's root must
        // be an ImageView, because the row view is cast to one directly.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        Object item = list.get(position);
        // For example, mode 2 with a SuitItem loads item.image, while mode 0 with an asset address
        // string loads that string. A SuitItem list given a mode other than 2 is passed to Glide
        // whole.
        Glide.with(context).load(mode == 2 ? ((SuitItem) item).image : item).into((ImageView) view);
        return view;
    }
}
