package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Splash_Now;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_use_swip;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * Back and OK buttons: 0 ActivityPhoto, 1 ActivitySubPhotos and 2 BG_All_Frame close their screen;
 * 5 Saved_PhotoSuit goes through its onBackPressed; 7 Suit_Cat_Start's OK opens the intro on the
 * first run when swipFlag is 1, else Start_Main.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int code;

    public BackClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 5:
                activity.onBackPressed();
                break;
            case 7:
                // As Splash_Now.routeToSwipOrMain: the intro opens while its stored key is 0.
                boolean intro = YourApplication.swipFlag == 1 && Splash_Now.sharedPrefs.getInt("Swip_pre_zero_one", 0) == 0;
                if (YourApplication.swipFlag == 1) {
                    Splash_Now.sharedPrefs.edit().putInt("Swip_pre_zero_one", YourApplication.swipValue).apply();
                }
                activity.startActivity(new Intent(activity, intro ? Start_use_swip.class : Start_Main.class));
                activity.finish();
                break;
            default:
                activity.finish();
        }
    }
}
