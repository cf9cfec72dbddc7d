package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.SettingActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;

/**
 * Start_Main's buttons: 0 and 9 close the permission dialog (close button, area around it); 1
 * (yes) closes the exit dialog and 2 (exit) leaves the app; 3 settings; 4 men, 5 women, 6
 * background changer and 7 folder go through the permission check as options 0 to 3; 8 privacy
 * policy.
 */
public class HomeClickListener implements View.OnClickListener {
    public final Start_Main home;
    public final int code;

    public HomeClickListener(Start_Main home, int code) {
        this.home = home;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
            case 9:
                home.permissionDialog.dismiss();
                break;
            case 1:
                home.exitDialog.dismiss();
                break;
            case 2:
                home.exitDialog.dismiss();
                home.finishAffinity();
                break;
            case 3:
                home.startActivity(new Intent(home, SettingActivity.class));
                break;
            case 8:
                home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(home.getString(R.string.privacy_policy_url))));
                break;
            default:
                home.pendingAction = code - 4;
                home.checkPermissionsThenOpen(code - 4);
        }
    }
}
