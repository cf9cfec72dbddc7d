package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Yes of the close-editor dialog of BG_Editor (0) and Jacket_Editor (1): closes the editor.
 */
public class DialogYesListener implements View.OnClickListener {
    public final int code;
    public final Activity editor;
    public final Dialog dialog;

    public DialogYesListener(int code, Activity editor, Dialog dialog) {
        this.code = code;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        editor.finish();
    }
}
