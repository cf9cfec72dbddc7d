package unnamed;

import android.graphics.Paint;

/**
 * A paint made by PaintBuilder.newPaint().
 */
public class PaintHolder {
    public Paint paint;
}
