package unnamed;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * The colour picker's attributes (values/strings_frame.xml), read by their R.styleable indices.
 */
public class ColorPickerAttrs {
    public static final int[] styleable = R.styleable.ColorPickerAttrs;
}
