/*
 * Wraps a RequestData for the given Uri. nextId is an atomic counter shared by all creators, so
 * ids taken from it stay unique across threads.
 */
package unnamed;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One load's settings; nextId numbers the requests.
 */
public class LoadRequestCreator {
    public static final AtomicInteger nextId = new AtomicInteger();
    public final RequestData data;

    public LoadRequestCreator(ImageLoader loader, Uri uri) {
        data = new RequestData(uri);
    }
}
