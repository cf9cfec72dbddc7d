package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Draws the wheel as rings of colour circles: hue by angle, saturation by ring, at the wheel's
 * lightness and alpha. Each circle is recorded in colorCircles as {x, y, hue, saturation}.
 */
public class WheelRenderer {
    public final int type;

    public WheelRenderer(int type) {
        this.type = type;
    }

    public void draw(ColorWheelView wheel, Canvas canvas) {
        float half = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f;
        int rings = Math.max(2, wheel.density);
        float step = half / rings;
        float[] hsv = {0, 0, wheel.lightness};
        wheel.colorCircles.clear();
        for (int i = 0; i < rings; i++) {
            int count = i == 0 ? 1 : (int) (2 * Math.PI * i);
            float size = type == 2 ? step * (0.25f + 0.3f * i / rings) : step * 0.45f;
            for (int j = 0; j < count; j++) {
                double angle = 2 * Math.PI * j / count;
                float x = half + (float) (i * step * Math.cos(angle));
                float y = half + (float) (i * step * Math.sin(angle));
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = i / (float) (rings - 1);
                wheel.selectorPaint.setColor(Color.HSVToColor(Math.round(wheel.alpha * 255), hsv));
                canvas.drawCircle(x, y, size, wheel.selectorPaint);
                wheel.colorCircles.add(new float[]{x, y, hsv[0], hsv[1]});
            }
        }
    }
}
