/*
 * Receives the bitmap from a crop started on one of the two crop screens and passes it on through
 * a static YourApplication field, not the Intent. It then dismisses that screen's waiting dialog
 * and opens the matching erase screen. The code must match the owner's type, since each branch
 * casts owner to its screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.isseiaoki.simplecropview.CropImageView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Crop_first;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_EraseActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Crop_first;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.EraseActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * Crop result: 6 (Crop_first) hands the bitmap to EraseActivity through previewBitmap, 3
 * (BG_Crop_first) to BG_EraseActivity through resultBitmap.
 */
public class CropListener implements CropImageView.CropCallback {
    public final Activity owner;
    public final int code;

    public CropListener(Activity owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onSuccess(Bitmap cropped) {
        if (code == 6) {
            // Stored before startActivity so the erase screen finds the bitmap when it starts.
            YourApplication.previewBitmap = cropped;
            ((Crop_first) owner).waitingDialog.dismiss();
            owner.startActivity(new Intent(owner, EraseActivity.class));
        } else {
            YourApplication.resultBitmap = cropped;
            ((BG_Crop_first) owner).waitingDialog.dismiss();
            owner.startActivity(new Intent(owner, BG_EraseActivity.class));
        }
    }
}
