package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Jacket_Editor;

/**
 * Jacket_Editor's contrast (0) and brightness (1) sliders. Either one sets the photo's colour
 * filter from both: brightness 50 and contrast 0 leave the colours as they are; brightness adds
 * (progress - 50) to each channel, contrast scales the channels about mid grey by 1 + progress / 10.
 */
public class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Jacket_Editor editor;
    public final int code;

    public ProgressChangeListener(Jacket_Editor editor, int code) {
        this.editor = editor;
        this.code = code;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float scale = 1 + editor.contrastSeek.getProgress() / 10f;
        float shift = editor.brightnessSeek.getProgress() - 50 + 128 * (1 - scale);
        Jacket_Editor.selectPicView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0})));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
