/*
 * Runs the launch screen and picks where the app goes next. On resume with a connection, it marks
 * the ad manager as loading under the manager's lock and hands a LoadAdTask to the engine's
 * executor. If the manager already reports ready, it goes straight to runRequestQueue; without a
 * connection it posts a DelayedStartTask after 800 ms. runRequestQueue feeds at most one config
 * request into the HTTP request queue per activity instance. The two routing methods read static
 * flags in YourApplication and this activity's preferences to choose among Suit_Cat_Start,
 * Start_use_swip and Start_Main.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdRequestParams;
import unnamed.DelayedStartTask;
import unnamed.BackgroundRunnable;
import unnamed.ConsentHelper;
import unnamed.AdFailedListener;
import unnamed.ConnectivityChecker;
import unnamed.LoadAdTask;
import unnamed.AdEngine;
import unnamed.AdManager;
import unnamed.HttpRequestQueue;
import unnamed.QueueFactory;
import unnamed.ConfigRequest;
import unnamed.SplashCallback;

public class Splash_Now extends AppCompatActivity {

    /**
     * Static, but it is loaded from the same per-activity preferences file as prefs;
     * routeToSwipOrMain reads this one and routeToSuitOrNext reads prefs.
     */
    public static SharedPreferences sharedPrefs;
    public final String catPreferenceKey = "Cat_pre_zero_one";
    /**
     * Starts false and is set by the first runRequestQueue call, so repeated onPostResume calls
     * cannot queue a second request.
     */
    public final AtomicBoolean navigating = new AtomicBoolean(false);
    public SharedPreferences prefs;
    public ConsentHelper consentHelper = null;
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.splash_now);

        prefs = getPreferences(MODE_PRIVATE);
        sharedPrefs = getPreferences(MODE_PRIVATE);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();

        if (ConnectivityChecker.isConnected(this)) {
            AdRequestParams adRequest = new AdRequestParams(23);
            adManager = AdEngine.getInstance(this).managerProvider.provide();

            SplashCallback onAdDismissed = new SplashCallback(this);
            AdFailedListener onAdFailed = new AdFailedListener(3);

            // Sets loading inside the manager's lock, so code that reads it under the same lock
            // sees the change.
            synchronized (adManager.lock) {
                adManager.loading = true;
            }
            AdEngine adEngine = adManager.engine;
            LoadAdTask loadAdTask = new LoadAdTask(adEngine, this, adRequest, onAdDismissed, onAdFailed);
            adEngine.executor.execute(loadAdTask);

            // Checked right after the task is handed to the executor; when the manager is not
            // ready yet, nothing more happens here.
            if (adManager.isReady()) {
                runRequestQueue();
            }
        } else {
            new Handler().postDelayed(new DelayedStartTask(this, 12), 800L);
        }
    }

    public final void runRequestQueue() {
        // getAndSet returns the previous value: the first call sees false and goes on, and every
        // later call on this instance returns at once.
        if (navigating.getAndSet(true)) return;

        new Thread(new BackgroundRunnable(this, 16)).start();

        HttpRequestQueue queue = QueueFactory.create(this);

        ConfigRequest jsonReq = new ConfigRequest(
                new SplashCallback(this),
                new SplashCallback(this)
        );

        jsonReq.queue = queue;
        // Adds under the set's own monitor so other adds or removals that lock the same set cannot
        // interleave with it.
        synchronized (queue.currentRequests) {
            queue.currentRequests.add(jsonReq);
        }

        // incrementAndGet gives each request a distinct, rising number; with a fresh generator,
        // the first request gets 1 and the next gets 2.
        jsonReq.sequence = queue.sequenceGenerator.incrementAndGet();

        jsonReq.mark("add-to-queue");
        queue.onRequestQueued();

        // Requests that skip the cache go straight to the network queue
        if (!jsonReq.shouldCache) {
            queue.networkQueue.add(jsonReq);
        } else {
            queue.cacheQueue.add(jsonReq);
        }
    }

    /**
     * A stored 0, or a missing key, counts as the first visit and opens Suit_Cat_Start. Either
     * branch then writes splashCatValue, which defaults to 1, so later launches fall through to
     * routeToSwipOrMain.
     */
    public final void routeToSuitOrNext() {
        if (YourApplication.splashCatFlag == 1) {
            if (prefs.getInt(catPreferenceKey, 0) == 0) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(catPreferenceKey, YourApplication.splashCatValue);
                editor.apply();
                startActivity(new Intent(Splash_Now.this, Suit_Cat_Start.class));
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(catPreferenceKey, YourApplication.splashCatValue);
                editor.apply();
                routeToSwipOrMain();
            }
        } else {
            routeToSwipOrMain();
        }

        // Runs after every branch, so the splash is closed and Back from the next screen does not
        // return to it.
        finish();
    }

    /**
     * Follows the same first-visit rule with its own key: a stored 0 opens Start_use_swip once,
     * and otherwise Start_Main opens.
     */
    public final void routeToSwipOrMain() {
        if (YourApplication.swipFlag == 1) {
            final String SwipPrefKey = "Swip_pre_zero_one";
            if (sharedPrefs.getInt(SwipPrefKey, 0) == 0) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt(SwipPrefKey, YourApplication.swipValue);
                editor.apply();
                startActivity(new Intent(Splash_Now.this, Start_use_swip.class));
            } else {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt(SwipPrefKey, YourApplication.swipValue);
                editor.apply();
                startActivity(new Intent(Splash_Now.this, Start_Main.class));
            }
        } else {
            startActivity(new Intent(Splash_Now.this, Start_Main.class));
        }
    }
}
