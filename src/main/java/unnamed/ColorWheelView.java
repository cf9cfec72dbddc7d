/*
 * Keeps the selected colour as four floats (hue, saturation, lightness as the HSV value, and
 * alpha) and rebuilds the ARGB int on demand in getSelectedColor. A touch sets hue and saturation
 * from colorCircles, and the bars set lightness and alpha. Every change goes through
 * pickerCallback, which pushes the new colour back into the bars. WheelRenderer draws the wheel,
 * and this view adds only the selector marker. renderer, colorCircles and pickerCallback must be
 * set before drawing, touching or a notifying colour change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Colour wheel: a touch picks the nearest circle's hue and saturation; the linked lightness and
 * alpha bars set the rest of the colour.
 */
public class ColorWheelView extends View {
    public int density;
    public float lightness;
    public float alpha;
    public float hue;
    public float saturation;
    public Integer[] initialColors;
    public int colorSelection;
    public int initialColor;
    public int pickerTextColor;
    public int alphaSliderViewId;
    public int lightnessSliderViewId;
    public Paint clearPaint;
    public Paint whitePaint;
    public Paint blackPaint;
    public Paint selectorPaint;
    public ArrayList colorCircles;
    public ArrayList changeListeners;
    public ColorPickerCallback pickerCallback;
    public WheelRenderer renderer;
    public LightnessBar lightnessBar;
    public AlphaBar alphaBar;

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setRenderer(WheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    /**
     * Splits an ARGB colour into the four fields. With notify false, only the fields and the
     * redraw change, and the bars keep showing their old colour.
     */
    public void setColor(int color, boolean notify) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(color) / 255f;
        if (notify) {
            pickerCallback.onColorChanged(getSelectedColor());
        }
        invalidate();
    }

    public int getSelectedColor() {
        // Alpha in 0..1 is scaled to 0..255, e.g. 0.5 becomes 128.
        return Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, saturation, lightness});
    }

    /**
     * Links both ways so the bar can call back into setLightness, and shows the current colour on
     * the bar at once.
     */
    public void setLightnessSlider(LightnessBar bar) {
        lightnessBar = bar;
        bar.wheel = this;
        bar.setColor(getSelectedColor());
    }

    public void setAlphaSlider(AlphaBar bar) {
        alphaBar = bar;
        bar.wheel = this;
        bar.setColor(getSelectedColor());
    }

    // Called by the bars.
    public void setLightness(float value) {
        // Only lightness changes; the marker position depends on hue and saturation alone, so
        // dragging this bar never moves it.
        lightness = value;
        pickerCallback.onColorChanged(getSelectedColor());
        invalidate();
    }

    public void setAlphaValue(float value) {
        alpha = value;
        pickerCallback.onColorChanged(getSelectedColor());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square as wide as the width offered; the height spec is not read.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(this, canvas);
        // The marker's centre lies on a radius scaled by saturation, up to half - half/max(2,
        // density), and its size is half/density. E.g. width 400 and density 10 give half 200, a
        // largest radius of 180, and a marker of radius 20 with a white core of 14. Hue 0 points
        // right, and since screen y grows downward, hue increases clockwise.
        float half = Math.min(getWidth(), getHeight()) / 2f;
        double angle = Math.toRadians(hue);
        float r = saturation * (half - half / Math.max(2, density));
        float x = half + (float) (r * Math.cos(angle));
        float y = half + (float) (r * Math.sin(angle));
        canvas.drawCircle(x, y, half / density, blackPaint);
        canvas.drawCircle(x, y, half / density * 0.7f, whitePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] nearest = null;
        float best = Float.MAX_VALUE;
        for (Object o : colorCircles) {
            float[] c = (float[]) o;
            // Squared distances keep the same order as real distances without a square root; each
            // entry is read as x, y, hue and saturation.
            float d = (c[0] - event.getX()) * (c[0] - event.getX()) + (c[1] - event.getY()) * (c[1] - event.getY());
            if (d < best) {
                best = d;
                nearest = c;
            }
        }
        // With no circles listed, a touch changes nothing but is still consumed.
        if (nearest != null) {
            hue = nearest[2];
            saturation = nearest[3];
            pickerCallback.onColorChanged(getSelectedColor());
            invalidate();
        }
        return true;
    }
}
