/*
 * Mirrors the text field into the preview: after each edit, the whole current text is copied into
 * txtPreview, which is looked up on the activity every time.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/** Copies what is typed on the text screen into its preview (code: only 3 is used). */
public class TextChangeWatcher implements TextWatcher {
    public Activity activity;

    /**
     * The code argument is accepted but not stored.
     */
    public TextChangeWatcher(Activity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((TextView) activity.findViewById(R.id.txtPreview)).setText(s.toString());
    }
}
