/*
 * Supplies a RecyclerView with one square ImageView per list entry, built in code rather than
 * inflated, and has Glide load each entry into it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Square image tiles of list (asset addresses or drawable ids): sticker strips and grid pages.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public final Context context;
    public final ArrayList list;

    public StickerAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tiles are 80 dp square. At density 2 that is 160 px, and the padding below is a
        // sixteenth of it, 10 px per side.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setPadding(size / 16, size / 16, size / 16, size / 16);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The entry is passed to Glide untyped, so either an asset address string or a drawable id
        // loads. The holder's itemView is the ImageView itself.
        Glide.with(context).load(list.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
