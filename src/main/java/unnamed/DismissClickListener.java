package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    public final int code;

    public DismissClickListener(int code) {
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
