/*
 * Dispatches by code and owner type. Code 0 finishes any owner, and a Crop_second owner handles
 * codes 1 to 3 on its own crop view. Crop_first and BG_Crop_first share one branch that reads
 * fields from whichever of the two is non-null. Ratio buttons are matched by view id against
 * RATIO_IDS. The same index picks the label and the CropMode.values() entry, so the three must
 * keep the same order and length.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Path;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Crop_first;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Crop_first;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Crop_second;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * Crop screens' taps. Crop_first and BG_Crop_first: 0 back, 1 rotate, 2 done, 3 the ratio options
 * (told apart by view id). Crop_second: 0 back, 1 done, 2 close, 3 reset.
 */
public class CropClickListener implements View.OnClickListener {
    /**
     * Position i pairs with CropMode.values()[i] and with the i-th label in onClick; e.g.
     * button3_4 at index 3 selects RATIO_3_4.
     */
    public static final int[] RATIO_IDS = {R.id.buttonFree, R.id.buttonFitImage, R.id.button1_1,
            R.id.button3_4, R.id.button4_3, R.id.button9_16, R.id.button16_9, R.id.buttonCustom,
            R.id.buttonCircle, R.id.buttonShowCircleButCropAsSquare};
    public final Activity owner;
    public final int code;

    public CropClickListener(Activity owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            owner.finish();
            return;
        }
        if (owner instanceof Crop_second) {
            Crop_second c = (Crop_second) owner;
            if (code == 1) {
                // Path's copy constructor snapshots the outline into the static cropPath, so a
                // later reset of the crop view does not clear what the editor receives.
                Crop_second.cropPath = new Path(c.cropView.path);
                c.startActivity(c.editorIntent);
            } else if (code == 2) {
                c.closeView.setVisibility(View.GONE);
            } else {
                c.cropView.reset();
            }
            return;
        }
        // Any owner that is neither Crop_second nor Crop_first is cast to BG_Crop_first.
        Crop_first a = owner instanceof Crop_first ? (Crop_first) owner : null;
        BG_Crop_first b = a == null ? (BG_Crop_first) owner : null;
        CropImageView cropView = a != null ? a.cropImageView : b.cropImageView;
        // The rotate-right button rotates even when its listener was built with another code.
        if (code == 1 || v.getId() == R.id.buttonRotateRight) {
            cropView.rotateImage();
        } else if (code == 2) {
            (a != null ? a.waitingDialog : b.waitingDialog).show();
            // The waiting dialog is shown before the crop starts; CropListener's onSuccess
            // dismisses that same waitingDialog.
            cropView.startCrop(a != null ? a.cropBitmapListener : b.cropToolListener);
        } else {
            TextView[] labels;
            ImageView freeIcon;
            if (a != null) {
                // The screen's own reset runs before the tapped option is highlighted.
                a.resetIcons();
                labels = new TextView[]{a.free, a.fitimage, a.square, a.ratio3_4, a.ratio4_3, a.ratio9_16, a.ratio16_9, a.ratio7_5, a.circle, a.circleSquare};
                freeIcon = a.img_free;
            } else {
                b.resetSelection();
                labels = new TextView[]{b.freeText, b.fitImageText, b.squareText, b.ratio3_4Text, b.ratio4_3Text, b.ratio9_16Text, b.ratio16_9Text, b.ratio7_5Text, b.circleText, b.circleSquareText};
                freeIcon = b.freeImage;
            }
            // Every id is checked; an id not in RATIO_IDS leaves the crop mode unchanged and no
            // label highlighted after the reset.
            for (int i = 0; i < RATIO_IDS.length; i++) {
                if (RATIO_IDS[i] == v.getId()) {
                    // #FFCA29 marks the chosen option; e.g. tapping button16_9 at index 6 colours
                    // the ratio16_9 label and sets RATIO_16_9.
                    labels[i].setTextColor(Color.parseColor("#FFCA29"));
                    cropView.setCropMode(CropMode.values()[i]);
                }
            }
            // Free also swaps its icon to the free_a image.
            if (v.getId() == R.id.buttonFree) freeIcon.setImageResource(R.drawable.free_a);
        }
    }
}
