/*
 * Both dialog buttons dismiss the dialog first. Only code 0 then finishes the Suit_Editor, so any
 * other code just leaves the user in the editor.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Editor;

/**
 * Suit_Editor's close dialog: 0 yes (closes the editor), 1 no.
 */
public class CloseDialogListener implements View.OnClickListener {
    public final Suit_Editor editor;
    public final Dialog dialog;
    public final int code;

    public CloseDialogListener(Suit_Editor editor, Dialog dialog, int code) {
        this.editor = editor;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (code == 0) {
            editor.finish();
        }
    }
}
