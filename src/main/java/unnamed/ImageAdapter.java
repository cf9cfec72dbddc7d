/*
 * Lists a folder's ImageItems as Glide thumbnails. A tap stores the image path in
 * YourApplication.selectedName and starts BG_Crop_first when Start_Main.pendingRequest is 2, or
 * Crop_first otherwise. It then finishes this folder screen, and also the folder list when
 * ActivityPhoto.instance is set, so neither gallery screen stays on the back stack.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Crop_first;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Crop_first;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivityPhoto;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivitySubPhotos;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * A folder's images (ImageItem). A tap picks the photo for the crop screen of the flow that opened
 * the gallery (Start_Main.pendingRequest 2: the frame flow) and closes the gallery.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final Context context;
    public final ActivitySubPhotos activity;

    public ImageAdapter(ArrayList items, Context context, ActivitySubPhotos activity) {
        this.items = items;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; views
        // inside the row are looked up on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.gallery_image_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageItem item = (ImageItem) items.get(position);
        Glide.with(context).load(item.path).into((ImageView) holder.itemView.findViewById(R.id.galleryImage));
        // A new listener is set on every bind and captures this item, so a recycled row always
        // acts on the image it currently shows.
        holder.itemView.setOnClickListener(v -> {
            // The path is stored in the static field before the crop activity is started.
            YourApplication.selectedName = item.path;
            activity.startActivity(new Intent(activity, Start_Main.pendingRequest == 2 ? BG_Crop_first.class : Crop_first.class));
            // The folder-list screen is closed only when its static instance is set; a null
            // instance skips this step.
            if (ActivityPhoto.instance != null) {
                ActivityPhoto.instance.finish();
            }
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
