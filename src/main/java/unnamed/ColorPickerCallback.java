package unnamed;

/**
 * The wheel's change callback (code 0): keeps the lightness and alpha bars on the wheel's colour.
 */
public class ColorPickerCallback {
    public final ColorWheelView wheel;
    public final int code;

    public ColorPickerCallback(ColorWheelView wheel, int code) {
        this.wheel = wheel;
        this.code = code;
    }

    public void onColorChanged(int color) {
        if (wheel.lightnessBar != null) {
            wheel.lightnessBar.setColor(color);
        }
        if (wheel.alphaBar != null) {
            wheel.alphaBar.setColor(color);
        }
    }
}
