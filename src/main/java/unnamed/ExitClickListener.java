/*
 * Yes calls finishAffinity, which finishes this screen and those below it in the task with the
 * same affinity; no finishes only this screen and returns to the one beneath.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Exit_App's buttons: 0 yes leaves the app, 1 no closes the screen.
 */
public class ExitClickListener implements View.OnClickListener {
    public final Activity exit;
    public final int code;

    public ExitClickListener(Activity exit, int code) {
        this.exit = exit;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            exit.finishAffinity();
        } else {
            exit.finish();
        }
    }
}
