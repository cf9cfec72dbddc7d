package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request queue with a cache dispatcher and a network dispatcher, each on its own thread. The
 * cache holds nothing, so every cached request passes on to the network. Results reach the
 * request's listeners on the main thread.
 */
public class HttpRequestQueue {
    public final Context context;
    public final HashSet<ConfigRequest> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final PriorityBlockingQueue<ConfigRequest> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<ConfigRequest> networkQueue = new PriorityBlockingQueue<>();
    public boolean started;

    public HttpRequestQueue(Context context) {
        this.context = context;
    }

    /**
     * Starts the dispatchers when the first request is queued.
     */
    public synchronized void onRequestQueued() {
        if (started) return;
        started = true;
        startDaemon(() -> {
            while (true) {
                ConfigRequest request = cacheQueue.take();
                request.mark("cache-miss");
                networkQueue.add(request);
            }
        });
        startDaemon(() -> {
            while (true) {
                ConfigRequest request = networkQueue.take();
                request.mark("network-http");
                Handler main = new Handler(Looper.getMainLooper());
                try {
                    JSONObject config = ConfigRequest.fetch(context);
                    main.post(() -> request.listener.onResponse(config));
                } catch (Exception e) {
                    main.post(() -> request.errorListener.onErrorResponse(e));
                }
                synchronized (currentRequests) {
                    currentRequests.remove(request);
                }
            }
        });
    }

    interface Loop {
        void run() throws InterruptedException;
    }

    static void startDaemon(Loop loop) {
        Thread t = new Thread(() -> {
            try {
                loop.run();
            } catch (InterruptedException ignored) {
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
