/*
 * Fetches a JSON object over HTTP and copies its known keys into YourApplication's static
 * settings. fetch and apply are static and do not use the instance fields. Those fields carry the
 * callbacks, the queue link and the sequence that orders requests in HttpRequestQueue. fetch
 * blocks on network I/O, so Android requires it to run off the main thread.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * GET of the JSON config named by R.string.config_url. Queued requests order by sequence.
 */
public class ConfigRequest implements Comparable<ConfigRequest> {
    public final SplashCallback listener;
    public final SplashCallback errorListener;
    public HttpRequestQueue queue;
    public int sequence;
    public boolean shouldCache = true;

    public ConfigRequest(SplashCallback listener, SplashCallback errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void mark(String event) {
        Log.d("config", "request " + sequence + ": " + event);
    }

    @Override
    public int compareTo(ConfigRequest other) {
        // The lower sequence sorts first, and equal sequences compare as equal.
        return Integer.compare(sequence, other.sequence);
    }

    public static JSONObject fetch(Context context) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(context.getString(R.string.config_url)).openConnection();
        // Both timeouts are 5000 ms, so a dead server makes fetch throw after about that long
        // instead of waiting without limit on the connect or a stalled read.
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        try (InputStream in = c.getInputStream()) {
            // The whole body is decoded as UTF-8 and must be a JSON object, or JSONObject throws.
            // Any error, including an HTTP error status raised by getInputStream, goes to the
            // caller.
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        } finally {
            // disconnect runs whether parsing succeeds or not, after try-with-resources has closed
            // the stream.
            c.disconnect();
        }
    }

    /**
     * Sets each YourApplication field the config names; the others keep their values.
     */
    public static void apply(JSONObject config) {
        // optInt falls back to the current value when a key is absent or not convertible to an
        // int, so a partial config leaves the rest untouched; e.g. {"adFrequency": 3} changes only
        // adFrequency.
        YourApplication.splashCatFlag = config.optInt("splashCatFlag", YourApplication.splashCatFlag);
        YourApplication.splashCatValue = config.optInt("splashCatValue", YourApplication.splashCatValue);
        YourApplication.swipFlag = config.optInt("swipFlag", YourApplication.swipFlag);
        YourApplication.swipValue = config.optInt("swipValue", YourApplication.swipValue);
        YourApplication.adFrequency = config.optInt("adFrequency", YourApplication.adFrequency);
        YourApplication.adMaxCount = config.optInt("adMaxCount", YourApplication.adMaxCount);
        YourApplication.sessionStep = config.optInt("sessionStep", YourApplication.sessionStep);
        YourApplication.adEnabledFlag = config.optInt("adEnabledFlag", YourApplication.adEnabledFlag);
    }
}
