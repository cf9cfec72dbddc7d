package unnamed;

import android.graphics.ColorMatrix;

/** The colour adjustments of Suit_Effect (slider values, all 0 = unchanged) and their colour matrix. */
public class EffectHandler {
    public int contrast, hue, saturation, brightness;

    public ColorMatrix matrix() {
        float c = 1 + contrast / 100f, t = 128 * (1 - c) + brightness;
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(1 + saturation / 50f);
        m.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0}));
        // rotation of the hue around the grey axis, keeping luminance
        double a = Math.toRadians(hue);
        float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
        m.postConcat(new ColorMatrix(new float[]{
                0.213f + cos * 0.787f - sin * 0.213f, 0.715f - cos * 0.715f - sin * 0.715f, 0.072f - cos * 0.072f + sin * 0.928f, 0, 0,
                0.213f - cos * 0.213f + sin * 0.143f, 0.715f + cos * 0.285f + sin * 0.140f, 0.072f - cos * 0.072f - sin * 0.283f, 0, 0,
                0.213f - cos * 0.213f - sin * 0.787f, 0.715f - cos * 0.715f + sin * 0.715f, 0.072f + cos * 0.928f + sin * 0.072f, 0, 0,
                0, 0, 0, 1, 0}));
        return m;
    }
}
