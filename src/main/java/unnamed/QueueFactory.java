package unnamed;

import android.content.Context;

/**
 * Makes the request queue the splash sends its config request through.
 */
public class QueueFactory {
    public static HttpRequestQueue create(Context context) {
        return new HttpRequestQueue(context.getApplicationContext());
    }
}
