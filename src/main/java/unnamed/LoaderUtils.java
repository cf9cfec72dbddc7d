package unnamed;

import android.util.Log;

/**
 * The shared builder for cache keys (main thread only) and the loader's log line.
 */
public class LoaderUtils {
    public static final StringBuilder keyBuilder = new StringBuilder();

    public static void log(String owner, String verb, String logId, String extras) {
        Log.d("ImageLoader", owner + " " + verb + " " + logId + " " + extras);
    }
}
