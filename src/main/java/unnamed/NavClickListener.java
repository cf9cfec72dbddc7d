package unnamed;

import android.content.Intent;
import android.view.View;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.All_Suit;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivityPhoto;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * All_Suit's buttons: 0 back, 1 Done (opens the gallery once a suit is picked).
 */
public class NavClickListener implements View.OnClickListener {
    public final All_Suit activity;
    public final int code;

    public NavClickListener(All_Suit activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                if (All_Suit.workCnt > 0) {
                    // 0 is the suit flow; the gallery's pick opens Crop_first for it, and the cut-out
                    // then opens a new editor.
                    Start_Main.pendingRequest = 0;
                    YourApplication.adsShownCount = 0;
                    activity.startActivity(new Intent(activity, ActivityPhoto.class));
                }
                break;
        }
    }
}
