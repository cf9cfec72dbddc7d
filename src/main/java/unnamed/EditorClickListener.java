/*
 * Dispatches the clicks of two editors by code. The constructor used decides which editor field is
 * set, and onClick sends Suit_Editor clicks to onSuitClick and all others through the BG_Editor
 * switch. Both editors use capture to render a layout into a bitmap. BG_Editor saves that bitmap,
 * while Suit_Editor passes it to Suit_Effect through a static field. BG_Editor's panel buttons go
 * through togglePanel, so at most one of its three panels is shown. Much of the state touched is
 * static on the editors and on EditorSeekBarListener, so it is shared across instances.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Done_Photo;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Re_EraseActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Addtext.My_TextActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Erase_Photo;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivityPhoto;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Editor;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Effect;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * The editors' buttons. BG_Editor: 0 reset the sliders, 1 face colour, 2 stickers, 3 text,
 * 4 erase, 5 change frame, 6 change photo, 24 back, 25 close the frame grid, 26 save.
 * Suit_Editor: 0 close the frames dialog, 1 erase, 2 flip, 3 suits, 4 backgrounds, 5 select
 * photo, 6 back, 7 save and next.
 */
public class EditorClickListener implements View.OnClickListener {
    /**
     * Set only by the BG_Editor constructor; it stays null for a Suit_Editor listener.
     */
    public BG_Editor editor;
    /**
     * Set only by the Suit_Editor constructor; a non-null value routes every click to onSuitClick.
     */
    public Suit_Editor suitEditor;
    public final int code;

    public EditorClickListener(BG_Editor editor, int code) {
        this.editor = editor;
        this.code = code;
    }

    public EditorClickListener(Suit_Editor suitEditor, int code) {
        this.suitEditor = suitEditor;
        this.code = code;
    }

    // Draws the view as it shows now.
    public static Bitmap capture(View view) {
        // The view must already be laid out, since a width or height of 0 makes createBitmap throw
        // an IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        if (suitEditor != null) {
            onSuitClick();
            return;
        }
        switch (code) {
            case 0:
                // Each setProgress that changes a value calls EditorSeekBarListener.applyFilter.
                // -1 is Color.WHITE, the no-tint value, and clearing the filter last removes the
                // filter those calls built with the old tint.
                editor.seekBrightness.setProgress(50);
                editor.seekContrast.setProgress(0);
                EditorSeekBarListener.tint = -1;
                BG_Editor.originalPicImage.clearColorFilter();
                break;
            case 1:
                // The colour dialog opens only when this click shows the colours panel, not when
                // it hides it.
                if (togglePanel(BG_Editor.colorsLayout)) {
                    BG_Editor.showColorPickerDialog(editor);
                }
                break;
            case 2:
                togglePanel(editor.stickerPanelLayout);
                break;
            case 3:
                editor.startActivity(new Intent(editor, My_TextActivity.class));
                break;
            case 4:
                editor.startActivity(new Intent(editor, BG_Re_EraseActivity.class));
                break;
            case 5:
                togglePanel(editor.gridLayout);
                break;
            case 6:
                // The gallery, crop and cut-out then replace this editor's photo.
                YourApplication.adsShownCount = 1;
                Start_Main.pendingRequest = 2;
                editor.startActivity(new Intent(editor, ActivityPhoto.class));
                break;
            case 24:
                editor.onBackPressed();
                break;
            case 25:
                editor.gridLayout.setVisibility(View.GONE);
                break;
            case 26:
                // Stickers leave edit mode first so their frames and handles are not drawn into
                // the capture; every element of mStickerList must be a StickerView.
                for (Object sticker : editor.mStickerList) {
                    ((StickerView) sticker).setInEdit(false);
                }
                try {
                    // If saving throws, the error is only logged and the done screen is not
                    // opened.
                    BG_Editor.saveBitmapToGallery(editor, capture(editor.screenLayout));
                    editor.startActivity(new Intent(editor, BG_Done_Photo.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // Shows the panel (hiding the other two) or, if it is open, closes it. Returns true if shown.
    public boolean togglePanel(View panel) {
        // Decided before hiding, since hiding all three first would make every panel look closed.
        boolean show = panel.getVisibility() != View.VISIBLE;
        editor.gridLayout.setVisibility(View.GONE);
        editor.stickerPanelLayout.setVisibility(View.GONE);
        // colorsLayout is static on BG_Editor, while the other two panels belong to the instance.
        BG_Editor.colorsLayout.setVisibility(View.GONE);
        if (show) {
            panel.setVisibility(View.VISIBLE);
        }
        return show;
    }

    public void onSuitClick() {
        Suit_Editor e = suitEditor;
        switch (code) {
            case 0:
                e.frameDialogLayout.setVisibility(View.GONE);
                break;
            case 1:
                // Erase_Photo reads its input from this static field, so it is set before the
                // screen starts.
                Erase_Photo.sourceBitmap = Suit_Editor.maskedBitmap;
                e.startActivity(new Intent(e, Erase_Photo.class));
                break;
            case 2:
                // The flipped bitmap replaces the shared one, so the erase step and later flips
                // work on the flipped image.
                Suit_Editor.maskedBitmap = Suit_Editor.flipBitmap(e, Suit_Editor.maskedBitmap);
                Suit_Editor.photoView.setImageBitmap(Suit_Editor.maskedBitmap);
                break;
            case 3:
            case 4:
                // Codes 3 and 4 share one dialog: suits show the suit grid, and backgrounds show
                // the background grid together with the radio group.
                boolean suits = code == 3;
                e.headerText.setText(suits ? "Suits" : "Backgrounds");
                e.suitGrid.setVisibility(suits ? View.VISIBLE : View.GONE);
                e.backgroundGrid.setVisibility(suits ? View.GONE : View.VISIBLE);
                e.radioGroup.setVisibility(suits ? View.GONE : View.VISIBLE);
                e.frameDialogLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Request code 2 marks this pick when the chosen image comes back to Suit_Editor's
                // activity result.
                e.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                break;
            case 6:
                e.onBackPressed();
                break;
            case 7:
                // Suit_Effect takes the capture from this static field, so it is set before the
                // start.
                Suit_Editor.editedBitmap = capture(e.captureLayout);
                e.startActivity(new Intent(e, Suit_Effect.class));
                break;
        }
    }
}
