/*
 * Draws a horizontal strip of the wheel's current hue and saturation across values 0 to 1, with a
 * circle handle at value. Touches set value from the x position and push it to the wheel. setColor
 * only moves the handle. wheel and both paints must be assigned before the first draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slider from dark to full lightness of the linked wheel's hue; dragging sets the wheel's
 * lightness.
 */
public class LightnessBar extends View {
    public Paint barPaint;
    public Paint handlePaint;
    public Paint clearingPaint;
    public ColorWheelView wheel;
    public float value = 1f;

    public LightnessBar(Context context) {
        super(context);
    }

    public void setColor(int color) {
        value = valueOf(color);
        invalidate();
    }

    public float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    // The bar's colour at position v (0..1).
    public int colorAt(float v) {
        return Color.HSVToColor(new float[]{wheel.hue, wheel.saturation, v});
    }

    public void apply(float v) {
        wheel.setLightness(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Drawn in 4 px steps, each at value x / w. For width 400, the step at x=200 uses value
        // 0.5 and fills the middle third of the height.
        for (int x = 0; x < w; x += 4) {
            barPaint.setColor(colorAt(x / w));
            canvas.drawRect(x, h / 3, x + 4, h * 2 / 3, barPaint);
        }
        handlePaint.setColor(colorAt(value));
        canvas.drawCircle(value * w, h / 2, h / 3, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped, so a drag past either end gives 0 or 1: x=-20 gives 0, and x beyond the width
        // gives 1. Returning true keeps the rest of the gesture coming here.
        value = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        apply(value);
        invalidate();
        return true;
    }
}
