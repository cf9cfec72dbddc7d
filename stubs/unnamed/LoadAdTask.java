// Stand-in for the consent SDK's consent-info update: consent needs no form, so the update ends
// at once as ready and the success listener runs.
package unnamed;

import android.app.Activity;

public class LoadAdTask implements Runnable {
    public final AdEngine engine;
    public final Activity activity;
    public final AdRequestParams params;
    public final SplashCallback onSuccess;
    public final AdFailedListener onFailure;

    public LoadAdTask(AdEngine engine, Activity activity, AdRequestParams params, SplashCallback onSuccess, AdFailedListener onFailure) {
        this.engine = engine;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        AdManager manager = engine.managerProvider.provide();
        synchronized (manager.lock) {
            manager.loading = false;
            manager.ready = true;
        }
        onSuccess.onConsentReady();
    }
}
