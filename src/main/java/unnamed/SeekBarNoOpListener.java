/*
 * Gives a seek bar a listener whose three callbacks do nothing, so moving the slider changes no
 * value.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * The saturation sliders of Jacket_Editor (1) and BG_Editor (0): they change nothing.
 */
public class SeekBarNoOpListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Stored by the constructor; none of the callbacks below read it.
     */
    public final int code;

    public SeekBarNoOpListener(int code) {
        this.code = code;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
