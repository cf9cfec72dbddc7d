/*
 * Counts cache hits and misses through a handler on the main looper, so the counters are only
 * written on the main thread. Any message whose what is not 0 counts as a miss.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Counts memory cache hits (message 0) and misses (message 1).
 */
public class LoaderStats {
    public int cacheHits;
    public int cacheMisses;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                cacheHits++;
            } else {
                cacheMisses++;
            }
        }
    };
}
