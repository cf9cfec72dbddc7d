// Stand-in for SimpleCropView's CropImageView: an ImageView that outlines the crop area of the
// chosen mode, crops the shown bitmap to it (centred) and rotates by 90 degrees.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.CropMode;

public class CropImageView extends ImageView {
    public interface CropCallback {
        void onSuccess(Bitmap cropped);
    }

    public CropMode mode = CropMode.FREE;
    public final Paint framePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * The stub always turns the picture 90 degrees clockwise, whereas the library's rotateImage
     * takes the angle as an argument.
     */
    public void rotateImage() {
        Bitmap src = shownBitmap();
        Matrix m = new Matrix();
        m.postRotate(90);
        setImageBitmap(Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true));
    }

    /**
     * The stub crops at once on the calling thread, to the fixed centred rectangle. The library
     * crops on a worker thread, to the frame the user has dragged.
     */
    public void startCrop(CropCallback callback) {
        Bitmap src = shownBitmap();
        RectF r = cropRect(src);
        Bitmap out = Bitmap.createBitmap(src, (int) r.left, (int) r.top, (int) r.width(), (int) r.height());
        if (mode == CropMode.CIRCLE) {
            Bitmap round = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(round);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            c.drawOval(new RectF(0, 0, out.getWidth(), out.getHeight()), p);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(out, 0, 0, p);
            out = round;
        }
        callback.onSuccess(out);
    }

    // The shown picture as a bitmap; a drawable of another kind (a GIF from the gallery) is drawn
    // into one.
    public final Bitmap shownBitmap() {
        Drawable d = getDrawable();
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b;
    }

    // Largest rectangle of the mode's ratio centred in the bitmap; the whole bitmap when the mode
    // has no ratio.
    public final RectF cropRect(Bitmap b) {
        float w = b.getWidth(), h = b.getHeight();
        float cw = w, ch = h;
        if (mode.ratioX > 0) {
            if (w * mode.ratioY > h * mode.ratioX) cw = h * mode.ratioX / mode.ratioY;
            else ch = w * mode.ratioY / mode.ratioX;
        }
        float left = (int) ((w - cw) / 2), top = (int) ((h - ch) / 2);
        return new RectF(left, top, left + (int) cw, top + (int) ch);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!(getDrawable() instanceof BitmapDrawable)) return;
        RectF r = cropRect(shownBitmap());
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        if (mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE) canvas.drawOval(r, framePaint);
        else canvas.drawRect(r, framePaint);
    }
}
