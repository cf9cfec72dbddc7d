package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioGroup;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Editor;

/**
 * Suit_Editor's background choice: "Image" hides the built-in backgrounds grid and picks a
 * picture from the gallery (request 1), "Other" shows the grid again.
 */
public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Suit_Editor editor;

    public RadioChangeListener(Suit_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean image = checkedId == R.id.img2;
        editor.backgroundGrid.setVisibility(image ? View.GONE : View.VISIBLE);
        if (image) {
            editor.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }
}
