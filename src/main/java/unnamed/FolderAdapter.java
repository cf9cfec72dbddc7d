/*
 * Binds each FolderInfo in folderpath to an inflated gallery_folder_item row. The row shows the
 * folder name, the picture count and the first picture, loaded through Glide. A tap opens
 * ActivitySubPhotos with the folder's path under the extra key folderPath. There is no
 * constructor, so folderpath, context and activity must be assigned before the adapter is
 * attached, or counting and binding fail.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivityPhoto;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivitySubPhotos;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * Gallery folders (FolderInfo); a tap opens the folder's images.
 */
public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list: each element must be a FolderInfo, or binding throws a ClassCastException.
     */
    public ArrayList folderpath;
    public Context context;
    public ActivityPhoto activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.gallery_folder_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderInfo folder = (FolderInfo) folderpath.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.folderName)).setText(folder.folderName);
        ((TextView) view.findViewById(R.id.folderCount)).setText(String.valueOf(folder.numberOfPics));
        Glide.with(context).load(folder.firstPic).into((ImageView) view.findViewById(R.id.folderPic));
        // The folder is captured when the row is bound, so the tap opens the folder shown at that
        // time.
        view.setOnClickListener(v -> activity.startActivity(new Intent(activity, ActivitySubPhotos.class).putExtra("folderPath", folder.path)));
    }

    @Override
    public int getItemCount() {
        return folderpath.size();
    }
}
