/*
 * Describes one load: a Uri, or a resource id when uri is null, plus an optional target size and
 * bitmap config. id and started are set after construction. The priority argument is accepted but
 * not stored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A numbered load of a Uri or resource, optionally resized.
 */
public class LoadRequest {
    public final Uri uri;
    public final int resourceId;
    public final int targetWidth;
    public final int targetHeight;
    public final Bitmap.Config config;
    public int id;
    public long started;

    public LoadRequest(Uri uri, int resourceId, int targetWidth, int targetHeight, Bitmap.Config config, int priority) {
        this.uri = uri;
        this.resourceId = resourceId;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.config = config;
    }

    public boolean hasSize() {
        // A size counts as requested if either side is non-zero, so 0 by 300 counts as sized.
        return targetWidth != 0 || targetHeight != 0;
    }

    public String logId() {
        return "[R" + id + "]";
    }

    @Override
    public String toString() {
        // Shows the uri when present, otherwise the resource id.
        return "Request{" + (uri != null ? uri : resourceId) + "}";
    }
}
