package unnamed;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/** Swatches of the text screen's shader grid. */
public class ShaderDrawables {
    public static final int[] ids = {R.drawable.shader1, R.drawable.shader2, R.drawable.shader3,
            R.drawable.shader4, R.drawable.shader5, R.drawable.shader6};
}
