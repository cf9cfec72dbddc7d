package unnamed;

/**
 * The colour dialog's wheel and its two bars.
 */
public class ColorPickerHolder {
    public ColorWheelView wheelView;
    public LightnessBar lightnessBar;
    public AlphaBar alphaBar;
}
