package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;

/**
 * Start_Main's background config refresh (code 0): requests the config as the splash does and
 * applies it, then stores the start count under appKey plus one.
 */
public class HomeBackgroundTask extends AsyncTask<Void, Void, Void> {
    public final Start_Main home;
    public final int code;

    public HomeBackgroundTask(Start_Main home, int code) {
        this.home = home;
        this.code = code;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            ConfigRequest.apply(ConfigRequest.fetch(home));
        } catch (Exception e) {
            Log.e("config", "home request failed: " + e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        home.prefs.edit().putInt(home.appKey, home.prefs.getInt(home.appKey, 0) + 1).apply();
    }
}
