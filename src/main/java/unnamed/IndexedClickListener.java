/*
 * Dispatches Jacket_Editor's toolbar taps by the code each listener was built with, so one class
 * serves every button. Most cases act on static state in Jacket_Editor and YourApplication: the
 * shared preview bitmap, the current suit index mediaCounter, and the three tool panels.
 * togglePanel keeps at most one panel open. showSuit records the index before loading the suit
 * picture, so the previous, next and strip controls all read the same counter. Save draws the
 * whole editor layout into a bitmap and stores it in Jacket_Editor.backupBitmap before opening
 * Change_Background.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.bumptech.glide.Glide;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Change_Background;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivityPhoto;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Jacket_Editor;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Re_EraseActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * Jacket_Editor's controls: 0 reset sliders, 1 face colour panel, 2 sticker strip, 3 erase,
 * 4 change suit, 5 change photo, 6 flip, 7 previous suit, 8 next suit, 9 back, 10 photo move,
 * 11 suit move, 12 save.
 */
public class IndexedClickListener implements View.OnClickListener {
    public final Jacket_Editor editor;
    public final int code;

    public IndexedClickListener(Jacket_Editor editor, int code) {
        this.editor = editor;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        Jacket_Editor e = editor;
        switch (code) {
            case 0:
                // Brightness 50 and contrast 0 give the identity matrix in ProgressChangeListener.
                // The filter is also cleared directly, which covers sliders that already sat at
                // these values, where no change callback fires.
                e.brightnessSeek.setProgress(50);
                e.contrastSeek.setProgress(0);
                e.saturationSeek.setProgress(0);
                Jacket_Editor.selectPicView.clearColorFilter();
                break;
            case 1:
                togglePanel(Jacket_Editor.colorsLayout);
                break;
            case 2:
                togglePanel(Jacket_Editor.stickerRecyclerView);
                break;
            case 3:
                e.startActivity(new Intent(e, Re_EraseActivity.class));
                break;
            case 4:
                togglePanel(Jacket_Editor.gridLayout);
                break;
            case 5:
                // adsShownCount 1: EraseActivity hands the new cut-out to this open editor.
                YourApplication.adsShownCount = 1;
                Start_Main.pendingRequest = 0;
                e.startActivity(new Intent(e, ActivityPhoto.class));
                break;
            case 6: {
                // Mirrors horizontally with an x scale of -1, producing a new bitmap of the same
                // size. editedBitmap and the view are both pointed at the flipped copy so later
                // steps use it.
                Bitmap photo = YourApplication.previewBitmap;
                Matrix mirror = new Matrix();
                mirror.setScale(-1, 1);
                YourApplication.previewBitmap = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mirror, false);
                Jacket_Editor.editedBitmap = YourApplication.previewBitmap;
                Jacket_Editor.selectPicView.setImageBitmap(YourApplication.previewBitmap);
                break;
            }
            case 7:
                // Previous stops at index 0 and next stops at the last item of
                // SharedData.suitItems, so these buttons never hand showSuit an index out of
                // range.
                if (YourApplication.mediaCounter > 0) {
                    showSuit(e, YourApplication.mediaCounter - 1);
                }
                break;
            case 8:
                if (YourApplication.mediaCounter < SharedData.suitItems.size() - 1) {
                    showSuit(e, YourApplication.mediaCounter + 1);
                }
                break;
            case 9:
                e.onBackPressed();
                break;
            case 10:
            case 11:
                // Only an enabled suit takes gestures; the brighter icon is the active one.
                Jacket_Editor.suitImageView.setEnabled(code == 11);
                // Exactly one of the two move buttons is drawn at full opacity, matching the mode
                // just chosen.
                e.photoMoveButton.setAlpha(code == 10 ? 1f : 0.5f);
                e.suitMoveButton.setAlpha(code == 11 ? 1f : 0.5f);
                break;
            case 12: {
                // editStateHolder is null until something sets it. Turning its edit mode off
                // before the draw below means the layout is captured out of edit mode.
                if (Jacket_Editor.editStateHolder != null) {
                    Jacket_Editor.editStateHolder.setInEdit(false);
                }
                // Uses the layout's current pixel size, so the layout must already be laid out,
                // because createBitmap rejects a zero width or height.
                Bitmap composite = Bitmap.createBitmap(e.rootLayout.getWidth(), e.rootLayout.getHeight(), Bitmap.Config.ARGB_8888);
                e.rootLayout.draw(new Canvas(composite));
                Jacket_Editor.backupBitmap = composite;
                e.startActivity(new Intent(e, Change_Background.class));
                break;
            }
        }
    }

    // Shows one panel and hides the others; its tool again closes it.
    public static void togglePanel(View panel) {
        // The new state is read before all three panels are hidden; hiding first would make the
        // chosen panel always read GONE, so it could never close. For example, with colours open,
        // a tap on colours leaves it GONE, while a tap on stickers hides colours and shows
        // stickers.
        int visibility = panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        Jacket_Editor.colorsLayout.setVisibility(View.GONE);
        Jacket_Editor.stickerRecyclerView.setVisibility(View.GONE);
        Jacket_Editor.gridLayout.setVisibility(View.GONE);
        panel.setVisibility(visibility);
    }

    // Puts suit index of SharedData.suitItems on the editor.
    public static void showSuit(Jacket_Editor editor, int index) {
        // The counter is set first so the arrow buttons check their bounds against the suit now
        // shown. Glide loads asynchronously and shows suit_load until the picture arrives.
        YourApplication.mediaCounter = index;
        Glide.with(editor)
                .load(((SuitItem) SharedData.suitItems.get(index)).imageUrl)
                .placeholder(R.drawable.suit_load)
                .into(Jacket_Editor.suitImageView);
    }
}
