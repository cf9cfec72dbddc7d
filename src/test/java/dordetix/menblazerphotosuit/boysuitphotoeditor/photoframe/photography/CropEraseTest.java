/*
 * Drives the crop and erase screens and the DrawingView under Robolectric with native graphics, so
 * bitmaps hold real pixels that the tests read back. A photo goes from a PNG named in
 * YourApplication.selectedName through Crop_first and EraseActivity to Jacket_Editor, carried
 * between screens in the static YourApplication.previewBitmap. The static helpers here are reused
 * by EffectTextTest.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View.DrawingView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropEraseTest {

    /**
     * YourApplication keeps its ad counters in static fields that outlive a test, so each test
     * starts from these values; eraseDoneOnTheAdStepStillOpensEditor raises adCounter from this
     * base to reach the ad step.
     */
    @Before
    public void setUp() {
        YourApplication.adsShownCount = 0;
        YourApplication.adCounter = 1;
        YourApplication.adFrequency = 2;
        YourApplication.adEnabledFlag = 0;
    }

    public static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Writes a red PNG of the given size to a temp file and returns its absolute path, which
     * Crop_first loads when it is put in YourApplication.selectedName.
     */
    public static String pngFile(int w, int h) throws Exception {
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            solid(w, h, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /**
     * Polls up to 200 times, running pending main-looper tasks and sleeping 20 ms per round, so it
     * waits at most about 4 seconds; the final assert fails the test if the condition never held.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // A stroke from (x0, y) to (x1, y) with offset 0; each draw applies the view's history.
    public static void stroke(DrawingView v, float x0, float x1, float y) {
        v.setOffset(0);
        v.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, x1, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, x1, y, 0));
        v.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Builds a DrawingView on the application context outside any activity; MODE 1 is the mode in
     * which the strokes from stroke() clear pixels to transparent, as the tests below check.
     */
    public static DrawingView erasingView(Bitmap b) {
        DrawingView v = new DrawingView(RuntimeEnvironment.getApplication(), null);
        v.setImageBitmap(b);
        v.setMODE(1);
        return v;
    }

    /**
     * Takes the next queued launch from the activity's shadow, so each call consumes one started
     * intent.
     */
    public static Activity nextStarted(Activity a, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return a;
    }

    @Test
    public void cropOneToOneGivesSquareAndOpensErase() throws Exception {
        YourApplication.selectedName = pngFile(300, 200);
        Crop_first crop = Robolectric.buildActivity(Crop_first.class).setup().get();
        // The picture loads asynchronously, so 1:1 is pressed only once the crop view shows a
        // drawable.
        idleUntil(() -> crop.cropImageView.getDrawable() != null);
        crop.findViewById(R.id.button1_1).performClick();
        assertEquals(0xFFFFCA29, crop.square.getCurrentTextColor());
        assertEquals(Color.WHITE, crop.free.getCurrentTextColor());
        crop.findViewById(R.id.savedd).performClick();
        nextStarted(crop, EraseActivity.class);
        // A 300 by 200 source cropped at 1:1 must reach the erase screen with equal sides.
        assertEquals(YourApplication.previewBitmap.getWidth(), YourApplication.previewBitmap.getHeight());
    }

    @Test
    public void eraseShowsCutOutThenStrokeUndoAndDone() {
        YourApplication.selectedName = null;
        // Crop_first is started with no photo only so that it is running and can be checked for
        // finishing when the erase screen is done.
        Crop_first crop = Robolectric.buildActivity(Crop_first.class).setup().get();
        YourApplication.previewBitmap = solid(100, 100, Color.RED);
        EraseActivity erase = Robolectric.buildActivity(EraseActivity.class).setup().get();
        // Advancing the clock one second lets the erase screen finish its start-up work, so the
        // waiting dialog is already closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(erase.waitingDialog.isShowing());
        assertEquals(Color.RED, erase.drawView.getFinalBitmap().getPixel(50, 50));

        erase.findViewById(R.id.erase_lay).performClick();
        ((SeekBar) erase.findViewById(R.id.seekBar2)).setProgress(0);
        assertEquals(0, erase.drawView.verticalOffset);
        // With offset 0 the stroke from x 20 to 30 along y 20 passes (25, 20), which becomes fully
        // transparent and turns red again after Undo.
        stroke(erase.drawView, 20, 30, 20);
        assertEquals(0, Color.alpha(erase.drawView.getFinalBitmap().getPixel(25, 20)));
        erase.findViewById(R.id.Undo_lay).performClick();
        assertEquals(Color.RED, erase.drawView.getFinalBitmap().getPixel(25, 20));

        erase.findViewById(R.id.Done_lay).performClick();
        nextStarted(erase, Jacket_Editor.class);
        assertTrue(erase.isFinishing() && crop.isFinishing());
    }

    @Test
    public void eraseDoneOnTheAdStepStillOpensEditor() throws Exception {
        Robolectric.buildActivity(Crop_first.class).setup();
        YourApplication.previewBitmap = solid(10, 10, Color.RED);
        // With adCounter at 2 the Done tap lands on the ad step, which may finish the screen
        // later, so the test waits for isFinishing before checking that the editor still opened.
        YourApplication.adCounter = 2;
        EraseActivity erase = Robolectric.buildActivity(EraseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        erase.findViewById(R.id.Done_lay).performClick();
        idleUntil(erase::isFinishing);
        nextStarted(erase, Jacket_Editor.class);
    }

    @Test
    public void reEraseDoneUpdatesJacketEditor() {
        YourApplication.previewBitmap = solid(10, 10, Color.RED);
        // Re_EraseActivity writes its result into the static Jacket_Editor.selectPicView, so a
        // plain ImageView is put there first.
        Jacket_Editor.selectPicView = new ImageView(RuntimeEnvironment.getApplication());
        Re_EraseActivity re = Robolectric.buildActivity(Re_EraseActivity.class).setup().get();
        re.findViewById(R.id.Done_lay).performClick();
        Bitmap shown = ((BitmapDrawable) Jacket_Editor.selectPicView.getDrawable()).getBitmap();
        assertSame(re.drawingView.getFinalBitmap(), shown);
        assertSame(shown, YourApplication.previewBitmap);
        assertTrue(re.isFinishing());
    }

    @Test
    public void newStrokeDropsLaterStepsAndUndoStopsAtMinusOne() {
        DrawingView v = erasingView(solid(100, 100, Color.RED));
        // Three strokes at y 10, 40 and 70 make history steps 0, 1 and 2; two undos move the index
        // back to 0.
        stroke(v, 10, 20, 10);
        stroke(v, 10, 20, 40);
        stroke(v, 10, 20, 70);
        v.undo();
        v.undo();
        // A new stroke after undoing drops steps 1 and 2 and becomes step 1, so paths and
        // erasedPixels each hold 2 entries and redo has nothing left to apply.
        stroke(v, 50, 60, 50);
        assertEquals(1, v.historyIndex);
        assertEquals(2, v.paths.size());
        assertEquals(2, v.erasedPixels.size());
        v.redo();
        assertEquals(1, v.historyIndex);
        // Undo goes 1 to 0 to -1 and the third call stays at -1, where no stroke applies and (15,
        // 10) is red again.
        for (int i = 0; i < 3; i++) v.undo();
        assertEquals(-1, v.historyIndex);
        assertEquals(Color.RED, v.getFinalBitmap().getPixel(15, 10));
        // Redo from -1 reapplies only step 0, the y 10 stroke; the dropped y 40 stroke stays gone,
        // so (15, 40) keeps its red.
        v.redo();
        assertEquals(0, Color.alpha(v.getFinalBitmap().getPixel(15, 10)));
        assertEquals(Color.RED, v.getFinalBitmap().getPixel(15, 40));
    }

    @Test
    public void wandRemovesOnlyItsConnectedColour() throws Exception {
        // The left 10 columns are red except (5, 5), a colour slightly off Color.RED, and the blue
        // right half holds one red pixel at (15, 5) that does not touch the left block.
        Bitmap b = solid(20, 10, Color.BLUE);
        for (int x = 0; x < 10; x++) for (int y = 0; y < 10; y++) b.setPixel(x, y, Color.RED);
        b.setPixel(5, 5, 0xFFF01010);
        b.setPixel(15, 5, Color.RED);
        DrawingView v = erasingView(b);
        // MODE 2 runs the wand: an ACTION_UP at (2, 2) alone starts it, and it completes off the
        // main thread, so the test waits until history step 0 exists.
        v.setMODE(2);
        v.setOffset(0);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2, 2, 0));
        idleUntil(() -> v.historyIndex == 0);
        Bitmap out = v.getFinalBitmap();
        // The touched red region and the near-red pixel inside it are cleared, while the blue
        // pixels and the separate red pixel stay; undo brings the red back.
        assertEquals(0, Color.alpha(out.getPixel(2, 2)));
        assertEquals(0, Color.alpha(out.getPixel(5, 5)));
        assertEquals(Color.BLUE, out.getPixel(12, 2));
        assertEquals(Color.RED, out.getPixel(15, 5));
        v.undo();
        assertEquals(Color.RED, v.getFinalBitmap().getPixel(2, 2));
    }
}
