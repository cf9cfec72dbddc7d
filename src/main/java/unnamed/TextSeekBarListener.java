/*
 * Maps each slider's progress onto one property of the txtPreview TextView, chosen by code. The
 * other shadow parameters are read back on every change, so each slider alters only its own value.
 */
package unnamed;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/** Sliders of the text screen: 0 transparency, 1 size, 2 shadow blur, 3 shadow x, 4 shadow y. */
public class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public Activity activity;
    public int code;

    public TextSeekBarListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView t = activity.findViewById(R.id.txtPreview);
        switch (code) {
            // Progress becomes the alpha byte over the kept RGB, so its useful range is 0–255. For
            // example, 128 on 0xFF0000FF gives 0x800000FF.
            case 0: t.setTextColor(t.getCurrentTextColor() & 0xFFFFFF | progress << 24); break;
            // Progress is taken as the size in scaled pixels, the unit that setTextSize(float)
            // uses.
            case 1: t.setTextSize(progress); break;
            // The +1 keeps the radius above zero, because a zero radius removes the shadow layer
            // altogether.
            case 2: t.setShadowLayer(progress + 1, t.getShadowDx(), t.getShadowDy(), t.getShadowColor()); break;
            // Progress is centred at 20, so 0 gives an offset of -20 px and 40 gives +20.
            case 3: t.setShadowLayer(t.getShadowRadius(), progress - 20, t.getShadowDy(), t.getShadowColor()); break;
            // Any code other than 0–3 lands here and sets the vertical offset, centred the same
            // way.
            default: t.setShadowLayer(t.getShadowRadius(), t.getShadowDx(), progress - 20, t.getShadowColor()); break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
