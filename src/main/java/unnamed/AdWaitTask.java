package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;

/**
 * Polled by Start_Main's ad timer: once the interstitial load has ended, it cancels the timer and
 * opens the option on the main thread.
 */
public class AdWaitTask extends TimerTask {
    public final Start_Main home;
    public final Timer timer;
    public final int option;

    public AdWaitTask(Start_Main home, Timer timer, int option) {
        this.home = home;
        this.timer = timer;
        this.option = option;
    }

    @Override
    public void run() {
        if (AdHelper.loading) return;
        timer.cancel();
        home.runOnUiThread(() -> home.openScreenForOption(option));
    }
}
