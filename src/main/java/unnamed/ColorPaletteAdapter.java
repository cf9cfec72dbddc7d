package unnamed;

import android.content.Context;

/** My_TextActivity's swatch grid: its modes 2 (colours) and 3 (shaders) are ImageGridAdapter's 0 and 1. */
public class ColorPaletteAdapter extends ImageGridAdapter {
    public ColorPaletteAdapter(int mode, Context context, int[] ids) {
        super(mode - 2, context, ids);
    }
}
