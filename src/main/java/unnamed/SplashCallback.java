package unnamed;

import android.util.Log;

import org.json.JSONObject;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Splash_Now;

/**
 * The splash's listener for consent ready, the config response and the config error.
 */
public class SplashCallback {
    public final Splash_Now splash;

    public SplashCallback(Splash_Now splash) {
        this.splash = splash;
    }

    public void onConsentReady() {
        splash.runRequestQueue();
    }

    public void onResponse(JSONObject config) {
        ConfigRequest.apply(config);
        splash.routeToSuitOrNext();
    }

    /**
     * Routes with the values as they are.
     */
    public void onErrorResponse(Exception error) {
        Log.e("config", "request failed: " + error);
        splash.routeToSuitOrNext();
    }
}
