/*
 * Shows the exit layout and gives its yes and no buttons one ExitClickListener each, told apart by
 * codes 0 and 1. That listener decides what each choice does.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Activity;
import android.os.Bundle;

import mehdi.sakout.fancybuttons.FancyButton;

import unnamed.ExitClickListener;

public class Exit_App extends Activity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.exit_app);
        FancyButton yesButton = (FancyButton) findViewById(R.id.btn_exit_yes);
        FancyButton noButton = (FancyButton) findViewById(R.id.btn_exit_no);
        yesButton.setOnClickListener(new ExitClickListener(this, 0));
        noButton.setOnClickListener(new ExitClickListener(this, 1));
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
    }
}
