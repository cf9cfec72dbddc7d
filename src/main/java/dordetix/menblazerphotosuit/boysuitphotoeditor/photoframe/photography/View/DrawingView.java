/*
 * An ImageView that edits a working copy of a bitmap by touch, with undo and redo. setImageBitmap
 * keeps an ARGB_8888 backup copy and draws the picture into a new working bitmap through a Canvas
 * held in a field, and that working bitmap is what the view shows. onTouch acts by mode: 1 erases
 * along a stroke, 4 paints the backup's pixels back along a stroke, 2 reads the pixel under the
 * finger on release and starts a ColorRemoveTask, and 5 pans and zooms the image matrix. Strokes
 * are written into the bitmap from onDraw. Each finished step goes into four parallel lists, and
 * undo and redo rebuild from the backup and replay the steps up to historyIndex. The edited point
 * sits verticalOffset pixels above the finger, where onDraw draws a ring, with a dot at the finger
 * itself.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Vector;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

import unnamed.ColorRemoveTask;
import unnamed.MatrixChangeListener;
import unnamed.MultiTouchHandler;
import unnamed.SizeUtils;

public class DrawingView extends ImageView implements View.OnTouchListener, MatrixChangeListener {

    /**
     * The bitmap being edited and shown; getFinalBitmap returns it.
     */
    public Bitmap workingBitmap = null;
    public final int MODE_ERASE = 1;
    /**
     * Starts at 0, which matches none of the modes, so until setMODE is called touches change
     * nothing but are still consumed.
     */
    public int mode = 0;
    public final int MODE_SHADER = 4;
    public final int MODE_OFFSET = 2;
    /**
     * Parallel to paths, modes and erasedPixels: index i of each describes history step i, and
     * here it is the stroke width in image pixels.
     */
    public final ArrayList radii = new ArrayList();
    public int brushRadius = 18;
    public int displayRadius = brushRadius;
    public final ArrayList paths = new ArrayList();
    /**
     * Index of the last applied history step; -1 means none is applied, and entries after it can
     * still be redone.
     */
    public int historyIndex = -1;
    public Paint borderPaint = new Paint();
    public final int borderWidth;
    /**
     * Touch position in image coordinates; centerX and centerY below are the same point in view
     * coordinates.
     */
    public float touchX = 100, touchY = 100;
    public float centerX = 100, centerY = 100;
    public final Matrix inverseMatrix;
    public boolean touchEnabled = true;
    /**
     * Set only by a MOVE in erase or shader mode and cleared once onDraw has drawn currentPath.
     */
    public boolean pathDirty = false;
    public final Matrix imageMatrix;
    public final MultiTouchHandler multiTouchHelper;
    public final ArrayList modes;
    public int verticalOffset = 300;
    public Paint drawPaint;
    public final float scale;
    public Path currentPath;
    public int handleSize = 18;
    /**
     * While true, onDraw draws only the cursor and does not write into the bitmap; it is reset at
     * the end of each onDraw.
     */
    public boolean needsRedraw = false;
    public final ArrayList erasedPixels;
    public Point touchPoint;
    public Canvas canvas;
    public Bitmap sourceBitmap;
    public Bitmap backupBitmap;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.borderWidth = SizeUtils.dpToPx(getContext(), 2);
        inverseMatrix = new Matrix();
        imageMatrix = new Matrix();
        multiTouchHelper = new MultiTouchHandler(imageMatrix, this);

        modes = new ArrayList();

        drawPaint = new Paint();
        scale = 1f;
        currentPath = new Path();

        erasedPixels = new ArrayList();

        setFocusable(true);
        setFocusableInTouchMode(true);

        // The starting radius of 18 is treated as dp, so on a screen with density 2 the brush
        // becomes 36 px.
        this.displayRadius = SizeUtils.dpToPx(getContext(), this.brushRadius);
        brushRadius = this.displayRadius;
        handleSize = SizeUtils.dpToPx(getContext(), 50);
        drawPaint.setAlpha(0);
        drawPaint.setColor(Color.TRANSPARENT);
        drawPaint.setStyle(Style.STROKE);
        drawPaint.setStrokeJoin(Join.ROUND);
        drawPaint.setStrokeCap(Cap.ROUND);
        drawPaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        drawPaint.setAntiAlias(true);
        this.drawPaint.setStrokeWidth(((float) this.displayRadius) / scale);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(getResources().getColor(R.color.edit_error));

        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Join.MITER);
        borderPaint.setStrokeWidth(((float) this.borderWidth) / scale);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setImageBitmap has created the canvas.
        if (this.canvas != null) {
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.edit_error));
            borderPaint.setStrokeWidth(((float) this.borderWidth) / scale);
            if (!this.needsRedraw) {
                if (this.pathDirty) {
                    // Converts the on-screen brush size to image pixels; with the image zoomed to
                    // 2x, 36 px becomes 18, so the stroke looks the same width on screen.
                    int mappedRadius = (int) inverseMatrix.mapRadius(this.brushRadius);
                    drawPaint = createBrushPaint(mode, mappedRadius);
                    // The whole current path is drawn again on each MOVE, which gives the same
                    // result for erasing and for copying from the backup.
                    this.canvas.drawPath(currentPath, drawPaint);
                    this.pathDirty = false;
                } else if (this.historyIndex >= 0) {
                    // Whenever no stroke is in progress and a step exists, all kept steps are
                    // drawn into the bitmap again.
                    replayHistory();
                }
            }
            if (mode == MODE_OFFSET) {
                // A ring handleSize across with a crosshair marks the picked point, and the filled
                // dot at centerY plus verticalOffset sits under the finger itself.
                canvas.drawCircle(this.centerX, this.centerY, handleSize / 2, borderPaint);
                canvas.drawCircle(this.centerX, ((float) this.verticalOffset) + this.centerY, 30f, paint);
                canvas.drawLine(this.centerX - handleSize / 2,
                        this.centerY, this.centerX + handleSize / 2,
                        this.centerY, paint);
                canvas.drawLine(this.centerX, this.centerY - handleSize / 2,
                        this.centerX, this.centerY + handleSize / 2, paint);
            }
            if (this.mode == this.MODE_ERASE || this.mode == this.MODE_SHADER) {
                // The stroke width equals brushRadius, so a circle of radius brushRadius / 2
                // outlines the brush exactly.
                canvas.drawCircle(this.centerX, this.centerY, this.brushRadius / 2, borderPaint);
                canvas.drawCircle(this.centerX, ((float) this.verticalOffset) + this.centerY, 25f, paint);
            }
            this.needsRedraw = false;
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        // Inverted on every event because panning changes imageMatrix.
        imageMatrix.invert(inverseMatrix);

        // Calculate touch position in image coordinates
        float[] eventPoint = new float[2];
        eventPoint[0] = e.getX();
        // Shifts the point above the finger: a touch at y 800 with offset 300 edits view y 500,
        // which is then mapped into the image.
        eventPoint[1] = e.getY() - this.verticalOffset;
        centerX = e.getX();
        centerY = e.getY() - verticalOffset;
        inverseMatrix.mapPoints(eventPoint);

        if (this.mode == MODE_OFFSET) {


            touchX = eventPoint[0];
            touchY = eventPoint[1];
            switch (e.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:

                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:

                    // Looks like finger released.
                    if (touchX >= 0 && touchY >= 0 && touchX < workingBitmap.getWidth() && touchY < workingBitmap.getHeight()) {
                        touchPoint = new Point((int) touchX, (int) touchY);
                        int targetColor = workingBitmap.getPixel((int) touchX, (int) touchY);
                        new ColorRemoveTask(this, targetColor).execute();
                    }
                    invalidate();
                    break;
            }
        }

        if (this.mode == this.MODE_ERASE || this.mode == this.MODE_SHADER) {


            touchX = eventPoint[0];
            touchY = eventPoint[1];
            // Cleared first so that only a MOVE makes onDraw draw the stroke.
            pathDirty = false;
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    drawPaint.setStrokeWidth(inverseMatrix.mapRadius(brushRadius)); // scale dynamically with mmatrix to avoid scaling brush size
                    currentPath = new Path();
                    currentPath.moveTo(touchX, touchY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    pathDirty = true;
                    currentPath.lineTo(touchX, touchY);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:

                    currentPath.lineTo(touchX, touchY);
                    invalidate();

                    // The step goes right after the last applied one and is copied, because
                    // currentPath is reset just below.
                    paths.add(historyIndex + 1, new Path(currentPath));
                    radii.add(historyIndex + 1, (int) inverseMatrix.mapRadius(brushRadius));
                    modes.add(historyIndex + 1, mode);
                    // Stroke steps store null here, which keeps all four lists the same length.
                    erasedPixels.add(historyIndex + 1, null);

                    currentPath.reset();
                    historyIndex++;


                    //ClearNextChange
                    int size = paths.size();
                    int indx = historyIndex + 1;
                    Log.i("testings", "ClearNextChange Curindx " + historyIndex + " Size " + size);
                    // Drops the redo steps after the new one: with [A,B,C] and historyIndex 0
                    // after two undos, D makes [A,D,B,C], then B and C are removed, leaving [A,D].
                    for (; ; ) {
                        if (size <= indx) break;
                        Log.i("testings", " indx " + indx);
                        paths.remove(indx);
                        radii.remove(indx);
                        modes.remove(indx);
                        erasedPixels.remove(indx);
                        size = paths.size();


                    }


                    break;
                default:
                    // Other actions, such as a second finger, are not consumed in these modes.
                    return false;
            }
        }
        if (this.mode == 5) {
            // Up to two fingers move the image; the matrix maps the previous points onto the current ones
            MultiTouchHandler helper = this.multiTouchHelper;
            // With more than two pointers the gesture is ignored, though the matrix is still
            // applied below.
            if (e.getPointerCount() <= 2) {
                int actionMasked = e.getActionMasked();
                int actionIndex = e.getActionIndex();
                float[] previousPoints = helper.previousPoints;
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // Points are stored as x,y pairs, so pointer k goes to slots 2k and 2k+1.
                        int pointIndex = actionIndex * 2;
                        previousPoints[pointIndex] = e.getX(actionIndex);
                        previousPoints[pointIndex + 1] = e.getY(actionIndex);
                        helper.pointerCount++;
                        helper.pointOffset = 0;
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP: {
                        if (e.getPointerId(actionIndex) == 0) {
                            // When pointer id 0 lifts, reading starts at slot 2, where the
                            // remaining second finger was stored on its down event.
                            helper.pointOffset = 2;
                        }
                        helper.pointerCount--;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        for (int i = 0; i < helper.pointerCount; i++) {
                            int pointIndex = i * 2 + helper.pointOffset;
                            helper.currentPoints[pointIndex] = e.getX(i);
                            helper.currentPoints[pointIndex + 1] = e.getY(i);
                        }
                        Matrix deltaMatrix = helper.deltaMatrix;
                        int offset = helper.pointOffset;
                        // With one point setPolyToPoly gives a translation, and with two it gives
                        // translation, scale and rotation.
                        deltaMatrix.setPolyToPoly(previousPoints, offset, helper.currentPoints, offset, helper.pointerCount);
                        helper.targetMatrix.postConcat(helper.deltaMatrix);
                        MatrixChangeListener listener = helper.listener;
                        if (listener != null) {
                            DrawingView view = (DrawingView) listener;
                            // Marks the frame as a pan so onDraw does not write into the bitmap.
                            view.needsRedraw = true;
                            view.invalidate();
                        }
                        float[] currentPoints = helper.currentPoints;
                        // Later moves are then measured from this event rather than from the first
                        // touch.
                        System.arraycopy(currentPoints, 0, previousPoints, 0, currentPoints.length);
                        break;
                    }
                }
            }
            setImageMatrix(imageMatrix);
            invalidate();
        }

        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {

        if (bitmap != null) {
            sourceBitmap = bitmap;
            // Called again by undo and redo with backupBitmap, which throws away every edit on the
            // working bitmap while leaving the history lists alone.
            backupBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            workingBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas();
            canvas.setBitmap(workingBitmap);
            canvas.drawBitmap(sourceBitmap, 0, 0, null);

            if (touchEnabled) {
                touchEnabled = true;
                setOnTouchListener(this);
            }
            super.setImageBitmap(workingBitmap);
            // MATRIX scale type makes imageMatrix decide where and how large the image is drawn.
            setScaleType(ImageView.ScaleType.MATRIX);
            setImageMatrix(imageMatrix);
        }

    }

    public Bitmap getFinalBitmap() {
        return workingBitmap;

    }

    public void setOffset(int i) {
        // needsRedraw below stops the next onDraw from writing into the bitmap, so only the cursor
        // moves.
        verticalOffset = (int) ((float) i / scale);

        needsRedraw = true;
    }

    public void setRadius(int i) {


        // The value is taken as dp and converted to pixels.
        displayRadius = SizeUtils.dpToPx(getContext(), i);
        brushRadius = (int) ((float) this.displayRadius / scale);
        needsRedraw = true;


    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    // Rebuilds from the original and replays one step less; the index stops at -1.
    public void undo() {
        // Undoing the only step takes historyIndex from 0 to -1, so the replay draws nothing and
        // the plain backup stays; at -1 the bitmap is still reset.
        setImageBitmap(backupBitmap);
        if (historyIndex >= 0) {
            historyIndex--;
            replayHistory();
        }
        invalidate();
    }

    // Replays one step more while a later step is kept.
    public void redo() {
        // Acts only when a step after historyIndex is still kept.
        if (historyIndex + 1 < paths.size()) {
            setImageBitmap(backupBitmap);
            historyIndex++;
            replayHistory();
        }
        invalidate();
    }

    public final Paint createBrushPaint(int mode, int brushRadius) {
        // Also replaces the drawPaint field. Mode 1 clears pixels, mode 4 uses SRC with a
        // repeating shader of the backup to copy its pixels back at the same spot, and any other
        // mode gets a plain stroke paint.
        drawPaint = new Paint();
        drawPaint.setAlpha(0);
        drawPaint.setStyle(Style.STROKE);
        drawPaint.setStrokeJoin(Join.ROUND);
        drawPaint.setStrokeCap(Cap.ROUND);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(brushRadius);
        if (mode == MODE_ERASE) {
            drawPaint.setColor(Color.TRANSPARENT);
            drawPaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        }
        if (mode == MODE_SHADER) {
            drawPaint.setColor(Color.WHITE);
            drawPaint.setXfermode(new PorterDuffXfermode(Mode.SRC));
            Shader shader = new BitmapShader(backupBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawPaint.setShader(shader);
        }
        return drawPaint;
    }

    public final void replayHistory() {
        for (int i = 0; i <= historyIndex; i++) {

            // Stroke steps are redrawn with the mode and width saved for them.
            if ((int) modes.get(i) == MODE_ERASE || (int) modes.get(i) == MODE_SHADER) {
                currentPath = new Path((Path) paths.get(i));
                drawPaint = createBrushPaint((int) modes.get(i), (int) radii.get(i));
                canvas.drawPath(currentPath, drawPaint);
                currentPath.reset();
            }


            if ((int) modes.get(i) == MODE_OFFSET) {
                // Mode 2 steps hold a Vector of points here, and each point is set transparent.
                Vector<Point> pointsErased = (Vector<Point>) erasedPixels.get(i);
                for (int k = 0; k < pointsErased.size(); k++) {
                    Point p = pointsErased.get(k);
                    workingBitmap.setPixel(p.x, p.y, Color.TRANSPARENT);
                }
            }

        }

    }

}
