package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * No of the close-editor dialog of BG_Editor (0) and Jacket_Editor (1): the editor stays.
 */
public class DialogNoListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int code;

    public DialogNoListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
