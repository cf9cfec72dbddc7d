package unnamed;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * Start-up work YourApplication posts: 4 preloads the interstitial, so the first ad step finds a
 * finished load.
 */
public class AppRunnable implements Runnable {
    public final YourApplication app;
    public final int code;

    public AppRunnable(YourApplication app, int code) {
        this.app = app;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 4) {
            AdHelper.load(app);
        }
    }
}
