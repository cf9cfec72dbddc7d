/*
 * Binds the suit strip: each tile inflates item_sub_suit, loads its address through Glide with a
 * placeholder and shows its title. The caller assigns images, titles and context after
 * construction, and all three must be set before the RecyclerView asks for items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * The suit strip: one tile per suit, its image (images) over its category (titles).
 */
public class SubSuitAdapter extends RecyclerView.Adapter<SubSuitAdapter.Holder> {
    public ArrayList<String> images;
    public ArrayList<String> titles;
    public Context context;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sub_suit, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The same position indexes both lists, and the placeholder shows until Glide finishes
        // loading the asset.
        Glide.with(context).load(images.get(position)).placeholder(R.drawable.suit_load).into(holder.image);
        holder.title.setText(titles.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows images only, so titles needs at least as many entries; SuitLoadTask
        // fills the two in step.
        return images.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.sub_suit_img);
            title = view.findViewById(R.id.sub_suit_title);
        }
    }
}
