/*
 * Runs one LoadRequest for an ImageLoader. In the background it opens the request's Uri through
 * the content resolver and decodes it with the request's bitmap config. On the main thread it
 * drops its entry from loader.targets, caches the bitmap under key and shows it through
 * LoaderDrawable, labelled LoadSource.DISK.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a request's Uri off the main thread, then caches it under its key and shows it.
 */
public class ImageViewTask extends AsyncTask<Void, Void, Bitmap> {
    public final ImageLoader loader;
    public final ImageView target;
    public final LoadRequest request;
    public final String key;

    public ImageViewTask(ImageLoader loader, ImageView target, LoadRequest request, String key) {
        this.loader = loader;
        this.target = target;
        this.request = request;
        this.key = key;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = request.config;
        try (InputStream in = loader.context.getContentResolver().openInputStream(request.uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A task cancelled through ImageLoader.cancelRequest never gets here, since AsyncTask
        // calls onCancelled instead. Removal comes before the null check, so a failed load also
        // clears the target's entry.
        loader.targets.remove(target);
        if (bitmap == null) {
            return;
        }
        loader.memoryCache.put(key, bitmap);
        LoaderDrawable.setBitmap(target, loader.context, bitmap, LoadSource.DISK, false, loader.indicatorsEnabled);
        if (loader.loggingEnabled) {
            LoaderUtils.log("Main", "completed", request.logId(), "from " + LoadSource.DISK);
        }
    }
}
