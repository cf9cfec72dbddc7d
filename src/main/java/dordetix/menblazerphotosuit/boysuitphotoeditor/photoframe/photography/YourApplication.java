/*
 * Holds static values that the activities share across the process, such as the ad counters,
 * routing flags and bitmaps. onCreate stores the instance, posts an AppRunnable to run after 10
 * seconds, and starts the Mobile Ads SDK.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;

import unnamed.AdsInitListener;
import unnamed.AppRunnable;

public class YourApplication extends Application {

    /**
     * adFrequency, adMaxCount and adCounter together set which option opens in Start_Main take the
     * ad path. splashCatFlag and swipFlag set which first-run screens Splash_Now can open.
     */
    public static int adFrequency = 2;
    public static int adMaxCount = 3;
    public static int adCounter = 1;
    public static int sessionStep = 1;
    public static int catCounter = 0;
    public static int catSavedCount = 0;
    public static int splashCatFlag = 0;
    public static int splashCatValue = 1;
    public static int swipFlag = 0;
    public static int swipValue = 1;
    public static int adEnabledFlag = 0;
    public static int mediaCounter = 0;
    public static int selectedIndex = 0;
    public static Bitmap sharedBitmap;
    public static Bitmap resultBitmap;
    public static Bitmap previewBitmap;
    public static String selectedName;
    public static int sizeA;
    public static int sizeB;
    public static int adsShownCount = 0;
    public static YourApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        new Handler().postDelayed(new AppRunnable(this, 4), 10000L);

        MobileAds.initialize(this, new AdsInitListener());
    }
}
