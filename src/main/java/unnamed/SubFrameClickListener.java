/*
 * Handles BG_Sub_frame's buttons. Code 1 closes the screen. Every other code carries the frame
 * shown in the pager into FrameData, sets the shared flags and opens the photo picker.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Sub_frame;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivityPhoto;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * BG_Sub_frame's buttons: 0 use frame and 2 done pick the shown frame and open the gallery for a
 * new frame editor (pendingRequest 2, adsShownCount 0); 1 back.
 */
public class SubFrameClickListener implements View.OnClickListener {
    public final BG_Sub_frame activity;
    public final int code;

    public SubFrameClickListener(BG_Sub_frame activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 1) {
            activity.finish();
            return;
        }
        // The started activity gets no extras, so the chosen frame travels only through these
        // static fields, and they must be set before startActivity.
        FrameData.selectedIndex = BG_Sub_frame.selectedIndex;
        Start_Main.pendingRequest = 2;
        YourApplication.adsShownCount = 0;
        activity.startActivity(new Intent(activity, ActivityPhoto.class));
    }
}
