package unnamed;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;

/**
 * BG_Editor's brightness (4) and contrast (5) sliders. Both, with the face colour tint, make one
 * colour filter on the photo.
 */
public class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // Face colour picked in the colour dialog; white leaves the photo's colours as they are.
    public static int tint = Color.WHITE;
    public final BG_Editor editor;
    public final int code;

    public EditorSeekBarListener(BG_Editor editor, int code) {
        this.editor = editor;
        this.code = code;
        // Built once per editor: a new editor starts with no face colour.
        if (code == 4) {
            tint = Color.WHITE;
        }
    }

    /**
     * Brightness 50 and contrast 0 are neutral; contrast scales about mid grey. The tint scales
     * each channel by its colour, weighted by its alpha.
     */
    public static void applyFilter(BG_Editor editor) {
        float contrast = 1 + editor.seekContrast.getProgress() / 10f;
        float offset = editor.seekBrightness.getProgress() - 50 + (1 - contrast) * 127.5f;
        float a = Color.alpha(tint) / 255f;
        float r = contrast * (1 - a + a * Color.red(tint) / 255f);
        float g = contrast * (1 - a + a * Color.green(tint) / 255f);
        float b = contrast * (1 - a + a * Color.blue(tint) / 255f);
        ColorMatrix matrix = new ColorMatrix(new float[]{
                r, 0, 0, 0, offset,
                0, g, 0, 0, offset,
                0, 0, b, 0, offset,
                0, 0, 0, 1, 0});
        BG_Editor.originalPicImage.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        applyFilter(editor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
