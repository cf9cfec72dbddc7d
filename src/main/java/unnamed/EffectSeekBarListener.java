/*
 * Feeds Suit_Effect's sliders into the screen's shared EffectHandler, which the first listener
 * built creates. After each colour change it re-applies the combined colour matrix to
 * mainImageView. Opacity and size act on the view directly and return before the filter step.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Effect;

/** Suit_Effect's sliders: 0 contrast, 1 hue, 2 saturation, 3 brightness, 4 image opacity, 5 image size. */
public class EffectSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public Suit_Effect effect;
    public int code;

    public EffectSeekBarListener(Suit_Effect effect, int code) {
        this.effect = effect;
        this.code = code;
        if (effect.effectHandler == null) {
            effect.effectHandler = new EffectHandler();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EffectHandler h = effect.effectHandler;
        switch (code) {
            case 0: h.contrast = progress; break;
            case 1: h.hue = progress; break;
            case 2: h.saturation = progress; break;
            case 3: h.brightness = progress; break;
            case 4:
                // Progress 125 maps to full alpha 255; 62 gives 15810 / 125, truncated to 126.
                effect.mainImageView.setImageAlpha(progress * 255 / 125);
                return;
            default:
                // 125 is scale 1.0: 250 doubles the picture, and 0 shrinks it to nothing.
                effect.mainImageView.setScaleX(progress / 125f);
                effect.mainImageView.setScaleY(progress / 125f);
                return;
        }
        effect.mainImageView.setColorFilter(new ColorMatrixColorFilter(h.matrix()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
