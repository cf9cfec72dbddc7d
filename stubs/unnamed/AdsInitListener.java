// Stand-in for the app's Mobile Ads start-up listener: logs that the SDK stand-in is ready.
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("ads", "MobileAds initialized");
    }
}
