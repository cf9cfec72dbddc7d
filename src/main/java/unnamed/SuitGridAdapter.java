/*
 * Feeds a GridView with image tiles, loading each entry of items through Glide into the grid_image
 * view of a frame_grid_item row. context, items and inflater are assigned after construction and
 * must be set before the grid first asks for its count or views.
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
 * Grid of image addresses (BG_Editor's frame thumbnails, mode 0).
 */
public class SuitGridAdapter extends BaseAdapter {
    /**
     * Kept from the constructor; no method here reads it.
     */
    public final int mode;
    public Context context;
    public ArrayList items;
    public LayoutInflater inflater;

    public SuitGridAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused with only its image reloaded, so each row is inflated once.
        if (view == null) {
            view = inflater.inflate(R.layout.frame_grid_item, parent, false);
        }
        Glide.with(context).load((String) items.get(position)).into((ImageView) view.findViewById(R.id.grid_image));
        return view;
    }
}
