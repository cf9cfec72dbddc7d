/*
 * Draws one image on a matrix-transformed ImageView and edits that matrix by touch. corners() fits
 * a newly set drawable once and returns its mapped corners; onDraw uses them for the edit frame
 * and handles, and onTouchEvent uses them for hit tests. A press saves the matrix, and every move
 * rebuilds it from that saved copy, so each gesture is measured from where it began. The operation
 * listener must be set before the first press that lands on the sticker, because delete and edit
 * are reported through it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A sticker over a picture; each new image starts centred at half the view's smaller side. A drag
 * moves it; in edit, the bottom-right handle scales and turns it and the top-left one deletes it.
 * Touches off the sticker fall through to the views below.
 */
public class StickerView extends ImageView implements EditStateHolder {
    public boolean inEdit;
    public StickerOperationListener listener;
    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;
    /**
     * The drawable the matrix was last fitted to; a different drawable triggers a fresh fit in
     * corners().
     */
    public Drawable placed;
    // 1 drag, 2 scale and turn.
    public int mode;
    public float downX, downY, centerX, centerY;

    public StickerView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        radius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * The image's corners on the view: top-left, top-right, bottom-right, bottom-left.
     */
    public float[] corners() {
        Drawable d = getDrawable();
        float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        // The width check delays the fit until the view has been laid out, since with width 0 the
        // scale would come out as 0.
        if (d != placed && getWidth() > 0) {
            placed = d;
            // The longer image side becomes half the shorter view side. For a 400x200 image in a
            // 1000x800 view, s = 400 / 400 = 1, and the offsets centre it at (300, 300).
            float s = Math.min(getWidth(), getHeight()) / 2f / Math.max(w, h);
            matrix.setScale(s, s);
            matrix.postTranslate((getWidth() - w * s) / 2, (getHeight() - h * s) / 2);
            setImageMatrix(matrix);
        }
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        // corners() runs before super.onDraw so that a new drawable is fitted before it is first
        // drawn.
        float[] p = corners();
        super.onDraw(canvas);
        if (inEdit) {
            paint.setColor(Color.WHITE);
            // The (i + 2) % 8 index wraps the last edge back to the first corner, which closes the
            // frame.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[4], p[5], radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (getDrawable() == null) {
            return false;
        }
        float[] p = corners();
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Hit zones are twice the drawn handle radius. The delete handle is tested first, so
            // it wins where it overlaps the sticker.
            if (inEdit && Math.hypot(x - p[0], y - p[1]) < radius * 2) {
                listener.onDelete();
                return true;
            }
            // The touch is mapped back into image coordinates, so the inside test below holds at
            // any scale or rotation.
            float[] q = {x, y};
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            inverse.mapPoints(q);
            if (inEdit && Math.hypot(x - p[4], y - p[5]) < radius * 2) {
                mode = 2;
            } else if (q[0] >= 0 && q[1] >= 0 && q[0] <= getDrawable().getIntrinsicWidth() && q[1] <= getDrawable().getIntrinsicHeight()) {
                mode = 1;
            } else {
                // Returning false from a press leaves the gesture to the views underneath, and its
                // later move events do not come here.
                return false;
            }
            listener.onEdit();
            savedMatrix.set(matrix);
            downX = x;
            downY = y;
            // The pivot is the midpoint of the top-left and bottom-right corners, which is the
            // image centre.
            centerX = (p[0] + p[4]) / 2;
            centerY = (p[1] + p[5]) / 2;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.set(savedMatrix);
            if (mode == 1) {
                matrix.postTranslate(x - downX, y - downY);
            } else {
                // Scale and angle compare the finger's current distance and direction from the
                // pivot with those at the press. Moving from 50 px to 100 px away doubles the
                // size.
                float scale = (float) (Math.hypot(x - centerX, y - centerY) / Math.hypot(downX - centerX, downY - centerY));
                matrix.postScale(scale, scale, centerX, centerY);
                matrix.postRotate((float) Math.toDegrees(Math.atan2(y - centerY, x - centerX) - Math.atan2(downY - centerY, downX - centerX)), centerX, centerY);
            }
            setImageMatrix(matrix);
        }
        return true;
    }
}
