/*
 * Wraps a bitmap as a BitmapDrawable tagged with its LoadSource. setBitmap puts a new one straight
 * onto an ImageView without any fade.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * A loaded picture, remembering where it came from.
 */
public class LoaderDrawable extends BitmapDrawable {
    public final LoadSource loadedFrom;

    public LoaderDrawable(Context context, Bitmap bitmap, LoadSource loadedFrom) {
        // Passing the resources lets the drawable take the screen density into account when it
        // sizes the bitmap.
        super(context.getResources(), bitmap);
        this.loadedFrom = loadedFrom;
    }

    public static void setBitmap(ImageView target, Context context, Bitmap bitmap, LoadSource loadedFrom, boolean noFade, boolean debugging) {
        target.setImageDrawable(new LoaderDrawable(context, bitmap, loadedFrom));
    }
}
