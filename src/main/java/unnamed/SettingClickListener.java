/*
 * Turns a tap on a settings row into the action picked by the code given at construction: closing
 * the screen, sharing the app's store link, opening its store page, or opening the privacy policy
 * page. A code outside 0 to 4 does nothing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.SettingActivity;

/**
 * Settings rows: 0 back, 1 share app, 2 rate, 3 check for update, 4 privacy policy.
 */
public class SettingClickListener implements View.OnClickListener {
    public final SettingActivity settings;
    public final int code;

    public SettingClickListener(SettingActivity settings, int code) {
        this.settings = settings;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // Each store link is built by appending this package name to a URL prefix held in string
        // resources.
        String pkg = settings.getPackageName();
        switch (code) {
            case 0:
                settings.finish();
                break;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, settings.getString(R.string.store_web_url) + pkg);
                settings.startActivity(Intent.createChooser(share, "Share app"));
                break;
            case 2:
            case 3:
                // Codes 2 and 3 take the same path. The store app link is tried first; if no
                // activity can handle it, the web link with the same package name is opened
                // instead.
                try {
                    settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(R.string.store_app_url) + pkg)));
                } catch (ActivityNotFoundException e) {
                    settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(R.string.store_web_url) + pkg)));
                }
                break;
            case 4:
                settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(R.string.privacy_policy_url))));
                break;
        }
    }
}
