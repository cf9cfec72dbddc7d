/*
 * A TimerTask that a screen runs on a repeating timer while an interstitial ad loads. Each tick
 * returns at once while AdHelper.loading is set. The first tick after loading ends cancels the
 * timer, so proceed is posted once. It goes through runOnUiThread because the task runs on the
 * Timer's own thread and proceed starts and finishes activities.
 */
package unnamed;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Crop_first;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_EraseActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Sub_frame;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Crop_first;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.EraseActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * Polled by a screen's ad timer: once the interstitial load has ended, it cancels the timer and on
 * the main thread does what the screen's no-ad path does. 8 Saved_PhotoSuit's back, 7
 * EraseActivity's Done, 2 BG_EraseActivity's Done.
 */
public class DelayedTask extends TimerTask {
    public final Activity activity;
    public final Timer timer;
    public final int code;

    public DelayedTask(Activity activity, Timer timer, int code) {
        this.activity = activity;
        this.timer = timer;
        this.code = code;
    }

    @Override
    public void run() {
        if (AdHelper.loading) return;
        // Cancelling before posting stops later ticks from posting proceed a second time.
        timer.cancel();
        activity.runOnUiThread(this::proceed);
    }

    void proceed() {
        switch (code) {
            case 7:
                // Any count other than 0 skips opening the editor; Crop_first.instance is finished
                // either way, so it must still hold a screen.
                if (YourApplication.adsShownCount == 0) {
                    activity.startActivity(((EraseActivity) activity).editorIntent);
                }
                Crop_first.instance.finish();
                break;
            case 2:
                // With a count of 0 the editor opens and both earlier background screens close;
                // otherwise only BG_Crop_first closes.
                if (YourApplication.adsShownCount == 0) {
                    activity.startActivity(((BG_EraseActivity) activity).editorIntent);
                    BG_Crop_first.instance.finish();
                    BG_Sub_frame.instance.finish();
                } else {
                    BG_Crop_first.instance.finish();
                }
                break;
        }
        // Every code, including those with no case, ends by finishing the polling screen.
        activity.finish();
    }
}
