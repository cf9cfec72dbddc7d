/*
 * Shows saved pictures in a RecyclerView, loading each file into its row with Glide. A tap stores
 * the row's position in Saved_PhotoSuit.selectedIndex and then opens Saved_pic_View, so the index
 * is set before the viewer starts. inflater, items and context must be assigned before rows are
 * bound.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Saved_PhotoSuit;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Saved_pic_View;

/**
 * Grid of saved pictures; a tap opens the viewer at that picture.
 */
public class SavedPhotoAdapter extends RecyclerView.Adapter<SavedPhotoAdapter.Holder> {
    public LayoutInflater inflater;
    public ArrayList<SavedPhotoItem> items;
    public Context context;

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.saved_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The row's position at bind time picks the file; Glide loads it asynchronously.
        Glide.with(context).load(new File(items.get(position).path)).into((ImageView) holder.itemView.findViewById(R.id.saved_image));
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read when the tap happens rather than captured at bind time,
            // so the index stays right after rows above it change. It is -1 if the row is no
            // longer bound.
            Saved_PhotoSuit.selectedIndex = holder.getAdapterPosition();
            context.startActivity(new Intent(context, Saved_pic_View.class));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
