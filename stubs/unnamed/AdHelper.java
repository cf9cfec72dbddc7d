// Stand-in for the app's interstitial ad loader. No ad ever fills: each load ends on the main
// thread's next turn with no ad, and the screens' wait tasks watch for that end.
package unnamed;

import android.content.Context;
import android.util.Log;

public class AdHelper {
    /** True while an interstitial load is running. */
    public static volatile boolean loading;

    public static void init(Context context) {
        load(context);
    }

    public static void load(Context context) {
        loading = true;
        AdEngine.getInstance(context).executor.execute(() -> {
            Log.d("ads", "interstitial: no fill");
            loading = false;
        });
    }

    public static void showAd(Context context) {
        load(context);
    }

    public static void loadAd(Context context) {
        load(context);
    }

    public static void loadInterstitial(Context context) {
        load(context);
    }
}
