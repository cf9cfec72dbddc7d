package unnamed;

import android.graphics.Bitmap;

/** Receives the styled text that My_TextActivity hands back, drawn as a bitmap. */
public interface FontSet {
    void onTextStyled(Bitmap bitmap);
}
