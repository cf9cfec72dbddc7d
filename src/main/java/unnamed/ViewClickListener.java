package unnamed;

import android.graphics.Bitmap;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.My_TextActivity;

/**
 * My_TextActivity's buttons, with its own codes: 0 save, 1 format, 2 shadow colour, 3 text, 4 candy,
 * 5 colours, 6 fonts, 7 metal, 8 shaders. Save hands the text to My_TextActivity.fontSet.
 */
public class ViewClickListener extends TextClickListener {
    public static final int[] CODES = {3, 0, 1, 2, 7, 6, 4, 8, 5};

    public ViewClickListener(My_TextActivity activity, int code) {
        super(activity, CODES[code]);
    }

    @Override
    public void done(Bitmap bitmap) {
        ((My_TextActivity) activity).bitmap = bitmap;
        // None while no effects screen is open: Suit_Effect lets go of it at destroy.
        if (My_TextActivity.fontSet != null) {
            My_TextActivity.fontSet.onTextStyled(bitmap);
        }
    }
}
