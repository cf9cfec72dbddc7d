/*
 * Keeps one Path that grows with each touch event and is redrawn over the bitmap after every
 * event. Each press starts a new subpath with moveTo, so outlines from earlier gestures stay in
 * the path until reset clears it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;

/**
 * Shows Start_Main.selectedBitmap at the top-left corner and records the finger's free-form
 * outline over it, closed when the finger lifts.
 */
public class CropOverlayView extends View {
    public final Path path = new Path();
    public final Paint paint = new Paint();

    public CropOverlayView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Start_Main.selectedBitmap must be set before this view draws; it is drawn at its own
        // pixel size, unscaled.
        canvas.drawBitmap(Start_Main.selectedBitmap, 0.0f, 0.0f, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // close joins the last point back to the press point, so each gesture becomes a
                // closed shape.
                path.close();
                break;
        }
        // Every event, including those the switch ignores, causes a redraw and is consumed.
        invalidate();
        return true;
    }

    public void reset() {
        // Clears every recorded outline, not just the last one.
        path.reset();
        invalidate();
    }
}
