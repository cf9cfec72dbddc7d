package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * What to load: a Uri or a resource id; priority 0 means unset.
 */
public class RequestData {
    public final Uri uri;
    public int resourceId;
    public int priority;
    public Bitmap.Config config;

    public RequestData(Uri uri) {
        this.uri = uri;
    }
}
