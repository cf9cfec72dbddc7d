/*
 * Tests the Suit_Editor flow under native graphics: crop into the editor, the suit grid,
 * background picks through activity results, flip, photo select and save, the erase hand-off, and
 * the static mask helpers. setUp seeds Start_Main with a 100×100 red bitmap and suit 0, gives
 * Crop_second an empty path and clears skipUpdate, because the editor reads these statics when it
 * is built. Helpers make solid bitmaps and paints, build the editor, and poll the looper for loads
 * that finish on other threads.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AssetData;
import unnamed.LoadSource;
import unnamed.LoaderDrawable;
import unnamed.SuitItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuitEditorTest {

    @Before
    public void setUp() {
        Start_Main.selectedBitmap = solid(100, 100, Color.RED);
        Start_Main.selectedSuit = 0;
        Crop_second.cropPath = new Path();
        Suit_Editor.skipUpdate = false;
    }

    static Bitmap solid(int w, int h, int color) {
        // eraseColor fills every pixel, alpha included, with the colour.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static android.graphics.Paint paint(int color) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setColor(color);
        return p;
    }

    static Suit_Editor editor() {
        return Robolectric.buildActivity(Suit_Editor.class).setup().get();
    }

    /**
     * Up to 200 rounds of idling plus a 20 ms sleep, about 4 s; the final assert fails the test on
     * a timeout.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cropDoneWithOutlineOpensEditor() {
        Crop_second crop = Robolectric.buildActivity(Crop_second.class).setup().get();
        float[][] points = {{10, 10}, {90, 10}, {90, 90}};
        // A DOWN at (10,10), MOVEs to (90,10) and (90,90), then an UP trace a non-empty outline.
        // Done then opens the editor, and the path is kept in Crop_second.cropPath.
        for (int i = 0; i < points.length; i++) {
            crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, points[i][0], points[i][1], 0));
        }
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 3, MotionEvent.ACTION_UP, 90, 90, 0));
        crop.doneLayout.performClick();
        assertEquals(Suit_Editor.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Crop_second.cropPath.isEmpty());
    }

    @Test
    public void suitGridTapChangesSuit() throws Exception {
        Suit_Editor e = editor();
        e.suitLayout.performClick();
        // Position 1 with id 1 and a null view picks suit 1 and closes the frame panel.
        e.suitGrid.performItemClick(null, 1, 1);
        assertEquals(1, Start_Main.selectedSuit);
        assertEquals(View.GONE, e.frameDialogLayout.getVisibility());
        // The tapped suit's asset replaces the placeholder (compared by the centre colour).
        String image = ((SuitItem) AssetData.suitList.get(1)).image;
        Bitmap asset = android.graphics.BitmapFactory.decodeStream(e.getAssets().open(image.substring(22)));
        int expected = asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2);
        idleUntil(() -> Suit_Editor.suitView.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) Suit_Editor.suitView.getDrawable()).getBitmap()) == expected);
    }

    static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void backgroundPickLoadsAndRepeatComesFromMemory() throws Exception {
        // Named by its MediaStore _id.
        File f = new File(System.getProperty("java.io.tmpdir"), "8.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            solid(20, 10, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As a picker returns it: a content:// picture.
        Intent data = new Intent().setData(Uri.parse("content://media/external/images/media/8"));
        Suit_Editor e = editor();
        // The provider is registered after the editor is built, before the pick result arrives.
        Robolectric.setupContentProvider(SavedPhotosTest.Media.class, "media");
        SavedPhotosTest.Media.rows.add(f.getPath());
        e.backgroundLayout.performClick();
        e.findViewById(R.id.img2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        // The img2 pick uses request code 1.
        assertEquals(1, pick.requestCode);
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, data);
        // The first delivery loads from disk without blocking; pixel (5,5) of the 20×10 image must
        // be blue.
        idleUntil(() -> Suit_Editor.backgroundView.getDrawable() instanceof LoaderDrawable);
        LoaderDrawable first = (LoaderDrawable) Suit_Editor.backgroundView.getDrawable();
        assertEquals(LoadSource.DISK, first.loadedFrom);
        assertEquals(Color.BLUE, first.getBitmap().getPixel(5, 5));

        // Delivering the same URI again is served at once from memory, with the very same bitmap,
        // so no wait is needed.
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, data);
        LoaderDrawable second = (LoaderDrawable) Suit_Editor.backgroundView.getDrawable();
        assertEquals(LoadSource.MEMORY, second.loadedFrom);
        assertSame(first.getBitmap(), second.getBitmap());
    }

    @Test
    public void imagePickedForRequest12BecomesTheBackground() {
        Suit_Editor e = editor();
        // Calls onActivityResult directly with code 12, skipping any picker.
        e.onActivityResult(12, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        // The host decodes any picture as a blank one: the screen-sized copy is what shows.
        Bitmap shown = ((BitmapDrawable) Suit_Editor.backgroundView.getDrawable()).getBitmap();
        assertEquals(Suit_Editor.screenWidth, shown.getWidth());
        assertEquals(Suit_Editor.screenHeight, shown.getHeight());
    }

    @Test
    public void flipMirrorsPhoto() {
        // A green square at 10..20 on the red photo. Mirrored across a screen-wide bitmap, x=15
        // lands at screenWidth-1-15 = screenWidth-16. Pixel (15,15) ends up outside the photo and
        // transparent.
        new android.graphics.Canvas(Start_Main.selectedBitmap).drawRect(10, 10, 20, 20, paint(Color.GREEN));
        Suit_Editor e = editor();
        e.flipLayout.performClick();
        Bitmap shown = ((BitmapDrawable) Suit_Editor.photoView.getDrawable()).getBitmap();
        assertEquals(Color.GREEN, shown.getPixel(Suit_Editor.screenWidth - 16, 15));
        assertEquals(Color.RED, shown.getPixel(Suit_Editor.screenWidth - 50, 50));
        assertEquals(0, Color.alpha(shown.getPixel(15, 15)));
    }

    @Test
    public void selectPhotoSaveNextAndCloseDialog() {
        Suit_Editor e = editor();
        // Select photo asks for a pick with request code 2. The result URI string becomes
        // selectedName and the first crop screen opens.
        e.selectPhotoLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("content://media/external/images/media/7", YourApplication.selectedName);
        assertEquals(Crop_first.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());

        // Clearing editedBitmap first proves that save-next sets it before it opens Suit_Effect.
        Suit_Editor.editedBitmap = null;
        e.saveNextView.performClick();
        assertTrue(Suit_Editor.editedBitmap != null);
        assertEquals(Suit_Effect.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());

        // "No" keeps the editor open; a second back and "yes" finish it.
        e.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnooo).performClick();
        assertFalse(e.isFinishing());
        e.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btyesss).performClick();
        assertTrue(e.isFinishing());
    }

    @Test
    public void eraseDoneHandsBitmapToEditor() {
        // Builds the editor only so its static views exist for the hand-off.
        editor();
        Erase_Photo.sourceBitmap = solid(30, 30, Color.YELLOW);
        Erase_Photo erase = Robolectric.buildActivity(Erase_Photo.class).setup().get();
        erase.doneButton.performClick();
        assertTrue(erase.isFinishing());
        // maskedBitmap matches the erase view's final bitmap pixel for pixel and is the very
        // bitmap the photo view shows.
        assertTrue(Suit_Editor.maskedBitmap.sameAs(erase.drawingView.getFinalBitmap()));
        assertSame(Suit_Editor.maskedBitmap, ((BitmapDrawable) Suit_Editor.photoView.getDrawable()).getBitmap());
    }

    @Test
    public void applyMaskKeepsPhotoOnlyInsideOutline() {
        // Runs the static helper without an activity, so photoView and the screen size are set by
        // hand. The outline is the square 10..60: (35,35) stays red, while (80,80) and (2,2)
        // become transparent.
        Suit_Editor.photoView = new ImageView(RuntimeEnvironment.getApplication());
        Suit_Editor.screenWidth = 100;
        Suit_Editor.screenHeight = 100;
        Crop_second.cropPath.addRect(10, 10, 60, 60, Path.Direction.CW);
        Suit_Editor.applyMask(solid(100, 100, Color.RED));
        assertEquals(Color.RED, Suit_Editor.maskedBitmap.getPixel(35, 35));
        assertEquals(0, Color.alpha(Suit_Editor.maskedBitmap.getPixel(80, 80)));
        assertEquals(0, Color.alpha(Suit_Editor.maskedBitmap.getPixel(2, 2)));
    }

    @Test
    public void skipUpdateSwallowsExactlyOneUpdate() {
        Suit_Editor.photoView = new ImageView(RuntimeEnvironment.getApplication());
        Bitmap before = solid(5, 5, Color.RED);
        Suit_Editor.maskedBitmap = before;
        // With the flag set, the first updatePhoto keeps maskedBitmap and clears the flag; the
        // second call takes effect.
        Suit_Editor.skipUpdate = true;
        Suit_Editor.updatePhoto(solid(5, 5, Color.BLUE));
        assertSame(before, Suit_Editor.maskedBitmap);
        assertFalse(Suit_Editor.skipUpdate);
        Suit_Editor.updatePhoto(solid(5, 5, Color.BLUE));
        assertEquals(Color.BLUE, Suit_Editor.maskedBitmap.getPixel(1, 1));
    }
}
