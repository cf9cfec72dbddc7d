/*
 * Serves the ViewPager2 intro: each position inflates swip_page and fills its image and title from
 * the two arrays at that index. The caller sets activity, images and titles before the pager is
 * attached.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * Intro pages for the ViewPager2: one image and title per position.
 */
public class SwipePagerAdapter extends RecyclerView.Adapter<SwipePagerAdapter.Page> {
    public Activity activity;
    public int[] images;
    public String[] titles;

    public static class Page extends RecyclerView.ViewHolder {
        Page(View v) {
            super(v);
        }
    }

    @Override
    public Page onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Page(LayoutInflater.from(activity).inflate(R.layout.swip_page, parent, false));
    }

    @Override
    public void onBindViewHolder(Page holder, int position) {
        ((ImageView) holder.itemView.findViewById(R.id.swipImage)).setImageResource(images[position]);
        ((TextView) holder.itemView.findViewById(R.id.swipTitle)).setText(titles[position]);
    }

    @Override
    public int getItemCount() {
        // The page count follows images, so titles needs at least as many entries or binding the
        // last pages throws.
        return images.length;
    }
}
