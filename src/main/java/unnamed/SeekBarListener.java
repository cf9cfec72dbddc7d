/*
 * Forwards the brush sliders to the DrawingView with id drawView in the owning activity, looking
 * it up on every change, then asks it to redraw.
 */
package unnamed;

import android.app.Activity;
import android.widget.SeekBar;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Erase_Photo;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View.DrawingView;

/**
 * The erase screens' sliders: code 0 sets the brush's vertical offset, 1 its radius; Erase_Photo
 * wires the codes the other way round.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity owner;
    public final int code;

    public SeekBarListener(Activity owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DrawingView view = owner.findViewById(R.id.drawView);
        // Comparing the two tests with != swaps the mapping for Erase_Photo. Code 0 on another
        // screen, or code 1 on Erase_Photo, sets the offset. Code 1 on another screen, or code 0
        // on Erase_Photo, sets the radius.
        if ((code == 0) != (owner instanceof Erase_Photo)) {
            view.setOffset(progress);
        } else {
            view.setRadius(progress);
        }
        // Redraws the view so the new offset or radius shows at once.
        view.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
