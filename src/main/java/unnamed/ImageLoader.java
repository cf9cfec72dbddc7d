package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The loader behind Suit_Editor's background pick: a memory cache of decoded pictures by key, and
 * at most one pending task per target view.
 */
public class ImageLoader {
    public static volatile ImageLoader singleton;
    public final Context context;
    // Sized in bytes: an eighth of the heap.
    public final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };
    public final LoaderStats stats = new LoaderStats();
    public final Map<ImageView, ImageViewTask> targets = new WeakHashMap<>();
    public boolean loggingEnabled;
    public boolean indicatorsEnabled;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void cancelRequest(ImageView target) {
        ImageViewTask task = targets.remove(target);
        if (task != null) {
            task.cancel(false);
        }
    }

    public void enqueueAndSubmit(ImageViewTask task) {
        cancelRequest(task.target);
        targets.put(task.target, task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
