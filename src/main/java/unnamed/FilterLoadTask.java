/*
 * Builds seven photo filters from rows of sub-filters and previews each on a 120 by 120 copy of
 * Suit_Effect's bitmap. It then binds itself to effectList as the adapter. Index i of thumbs
 * matches index i of effect.thumbnailItems, so a tap picks its filter by position. thumbnailItems
 * must be empty when run starts, or the indices shift. A tap filters a fresh copy of the full
 * bitmap, stores the result in filteredBitmap and shows it.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Effect;

/**
 * Builds Suit_Effect's filter strip (one thumbnail per filter, filters kept in thumbnailItems) and is
 * its adapter: a tap runs that filter over a copy of the picture and shows it.
 */
public class FilterLoadTask extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Runnable {
    public Suit_Effect effect;
    public Application application;
    public ArrayList<Bitmap> thumbs = new ArrayList<>();

    public FilterLoadTask(Suit_Effect effect, Application application) {
        this.effect = effect;
        this.application = application;
    }

    @Override
    public void run() {
        // Without a source bitmap, no filters or thumbnails are built and effectList gets no
        // adapter from this task.
        if (effect.bitmap == null) {
            return;
        }
        String[] names = {"Normal", "Bright", "Vivid", "Mono", "Warm", "Cool", "Fade"};
        // Row i holds the sub-filters of names[i]; Normal's empty row leaves the image unchanged.
        SubFilter[][] steps = {{}, {new BrightnessSubFilter(40)}, {new SaturationSubfilter(1.6f)}, {new SaturationSubfilter(0)},
                {new ColorOverlaySubFilter(60, 0.4f, 0.2f, 0)}, {new ColorOverlaySubFilter(60, 0, 0.1f, 0.4f)},
                {new SaturationSubfilter(0.6f), new BrightnessSubFilter(30)}};
        // Scaling to a 120 by 120 square ignores the photo's aspect ratio; it is used only for the
        // previews.
        Bitmap small = Bitmap.createScaledBitmap(effect.bitmap, 120, 120, true);
        for (int i = 0; i < names.length; i++) {
            Filter filter = new Filter(names[i]);
            for (SubFilter step : steps[i]) {
                filter.addSubFilter(step);
            }
            effect.thumbnailItems.add(filter);
            // Each filter gets its own mutable ARGB_8888 copy, so the shared small bitmap stays
            // unfiltered and no output feeds the next filter.
            thumbs.add(filter.processFilter(small.copy(Bitmap.Config.ARGB_8888, true)));
        }
        // setAdapter touches a view, so run must execute on the main thread.
        effect.effectList.setAdapter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(application);
        // A 72 dp square: at a density of 3.0 this is 216 px. The padding is 4 raw pixels, not dp.
        int size = (int) (72 * application.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPadding(4, 4, 4, 4);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(thumbs.get(position));
        holder.itemView.setOnClickListener(v -> {
            effect.filter = (Filter) effect.thumbnailItems.get(position);
            // Copying again means filters never stack, because each tap starts from the unfiltered
            // bitmap.
            effect.filteredBitmap = effect.filter.processFilter(effect.bitmap.copy(Bitmap.Config.ARGB_8888, true));
            effect.mainImageView.setImageBitmap(effect.filteredBitmap);
        });
    }

    @Override
    public int getItemCount() {
        return thumbs.size();
    }
}
