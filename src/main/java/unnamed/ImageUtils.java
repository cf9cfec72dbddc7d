package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap helpers, and the last picture Suit_Effect saved (TestActivity shows savedPath).
 */
public class ImageUtils {
    public static Bitmap savedBitmap;
    public static String savedPath;

    // Scales to fit inside width x height, keeping the aspect ratio.
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
