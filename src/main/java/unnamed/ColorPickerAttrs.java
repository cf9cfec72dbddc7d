package unnamed;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * The colour picker's attributes (values/strings_frame.xml); index 2 density, 3 initial colour,
 * 8 text colour, 10 wheel type, 1 and 5 the alpha and lightness slider view ids.
 */
public class ColorPickerAttrs {
    public static final int[] styleable = R.styleable.ColorPickerAttrs;
}
