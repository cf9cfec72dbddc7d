/*
 * Runs one start-up job chosen by code off the main thread. It starts the Mobile Ads SDK with the
 * splash as context and an AdsInitListener to hear when initialisation finishes.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Splash_Now;

/**
 * Work the splash runs on a background thread: 16 starts MobileAds.
 */
public class BackgroundRunnable implements Runnable {
    public final Splash_Now splash;
    public final int code;

    public BackgroundRunnable(Splash_Now splash, int code) {
        this.splash = splash;
        this.code = code;
    }

    @Override
    public void run() {
        // Any other code does nothing.
        if (code == 16) {
            MobileAds.initialize(splash, new AdsInitListener());
        }
    }
}
