package unnamed;

import android.graphics.Paint;

/**
 * Makes the colour picker's anti-aliased paints.
 */
public class PaintBuilder {
    public static PaintHolder newPaint() {
        PaintHolder holder = new PaintHolder();
        holder.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        return holder;
    }
}
