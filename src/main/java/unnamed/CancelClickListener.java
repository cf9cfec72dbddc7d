package unnamed;

import android.view.View;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Jacket_Editor;

/**
 * Code 2: the cancel bar of Jacket_Editor's change-suit panel closes the panel.
 */
public class CancelClickListener implements View.OnClickListener {
    public final int code;

    public CancelClickListener(int code) {
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        Jacket_Editor.gridLayout.setVisibility(View.GONE);
    }
}
