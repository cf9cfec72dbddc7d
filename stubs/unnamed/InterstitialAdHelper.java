// Stand-in for the app's interstitial ad presenter. No ad ever fills, so there is none to show;
// a new load is started for the next ad step.
package unnamed;

import android.app.Activity;

public class InterstitialAdHelper {
    public static void show(Activity activity) {
        AdHelper.load(activity);
    }

    public static void showInterstitial(Activity activity) {
        show(activity);
    }
}
