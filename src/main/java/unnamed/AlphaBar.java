/*
 * Maps the linked wheel's alpha onto the LightnessBar slider. valueOf reads alpha from a colour,
 * colorAt builds the colour shown at a slider position, and apply writes a drag back through
 * setAlphaValue, which tells the wheel's callback. onDraw paints a checker before the inherited
 * drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Slider from transparent to opaque of the linked wheel's colour, over a grey check; dragging
 * sets the wheel's alpha.
 */
public class AlphaBar extends LightnessBar {
    public Paint backgroundPaint;

    public AlphaBar(Context context) {
        super(context);
    }

    @Override
    public float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    public int colorAt(float v) {
        // Keeps the wheel colour's RGB and replaces its top byte; e.g. v = 0.5 gives alpha
        // round(127.5) = 128, so 0x80 in the top byte.
        return (wheel.getSelectedColor() & 0xFFFFFF) | (Math.round(v * 255) << 24);
    }

    @Override
    public void apply(float v) {
        wheel.setAlphaValue(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        backgroundPaint.setColor(Color.LTGRAY);
        // Tiles a two-square checker across the middle third of the height, stepping h/3 per tile;
        // e.g. h = 90 draws 15-pixel squares at rows 30 to 45 and 45 to 60, repeated every 30
        // pixels.
        for (int x = 0; x < getWidth(); x += (int) (h / 3)) {
            canvas.drawRect(x, h / 3, x + h / 6, h / 2, backgroundPaint);
            canvas.drawRect(x + h / 6, h / 2, x + h / 3, h * 2 / 3, backgroundPaint);
        }
        // The checker is painted first so the inherited drawing lands on top of it.
        super.onDraw(canvas);
    }
}
