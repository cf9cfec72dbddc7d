/*
 * Drives the Jacket_Editor screen under Robolectric with native graphics, checking photo and suit
 * gestures, suit paging, colour sliders, stickers, flip, navigation, the back dialog, and the save
 * path into Change_Background. setUp rebuilds the shared static lists with four suit items, one
 * sticker and two backgrounds. It also seeds a 4×2 preview bitmap whose only red pixel is the
 * top-left one, then builds the activity. Tests read the editor's static views directly. Helpers
 * build multi-pointer MotionEvents, tap list children at their centres, and poll the main looper
 * for image loads that finish on other threads.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivityPhoto;

import unnamed.SharedData;
import unnamed.StickerFragment;
import unnamed.StickerView;
import unnamed.SuitItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JacketEditorTest {
    /**
     * Activity built by setUp for each test; click() finds its views through it.
     */
    private Jacket_Editor editor;

    /** Notes how long each file is when its scan is asked for. */
    @Implements(MediaScannerConnection.class)
    public static class ScanLengths {
        static final java.util.List<Long> lengths = new java.util.ArrayList<>();

        @Implementation
        protected static void scanFile(android.content.Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener callback) {
            lengths.add(new File(paths[0]).length());
        }
    }

    @Before
    public void setUp() {
        // The lists are static, so they outlive each test.
        for (java.util.List<?> list : new java.util.List<?>[]{SharedData.suitItems, SharedData.suitImages,
                SharedData.suitTitles, SharedData.stickers, SharedData.backgroundItems}) {
            list.clear();
        }
        // Each path yields an asset URL and a title from its folder part, so "Blazer/1" gives
        // "Blazer". The titles Blazer, Blazer, Jacket, Suit hold three distinct names, which the
        // change-suit test expects as three tabs.
        for (String path : new String[]{"Blazer/1", "Blazer/2", "Jacket/1", "Suit/1"}) {
            SuitItem item = new SuitItem();
            item.imageUrl = "file:///android_asset/suits/" + path + ".png";
            SharedData.suitItems.add(item);
            SharedData.suitImages.add(item.imageUrl);
            SharedData.suitTitles.add(path.split("/")[0]);
        }
        SharedData.stickers.add("file:///android_asset/stickers/1.png");
        SharedData.backgroundItems.add("file:///android_asset/backgrounds/City/1.png");
        SharedData.backgroundItems.add("file:///android_asset/backgrounds/Nature/1.png");
        // The 4×2 size and the lone red pixel at (0,0) let flipMirrorsThePhoto see that pixel land
        // at (3,0) after a horizontal mirror.
        YourApplication.previewBitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        YourApplication.previewBitmap.setPixel(0, 0, Color.RED);
        // The paging test expects the editor to open on this index, reading it back as
        // mediaCounter 1.
        Start_Main.lastSelected = 1;
        editor = Robolectric.buildActivity(Jacket_Editor.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 50 ms of looper time; tasks posted with
        // longer delays stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Each of up to 200 rounds sleeps 20 ms of real time and advances the looper 50 ms, giving
     * decoder threads about 4 s. The final assert fails the test if the condition never became
     * true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * xy holds one x,y pair per pointer, and pointer ids are 0..n-1 in that order. The event goes
     * straight to v's dispatchTouchEvent, so v and its children decide who handles it.
     */
    private static void touch(View v, int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * getX/getY are relative to the list, so the centre lands on that child in the list's own
     * coordinates. index counts laid-out children, not adapter positions.
     */
    private static void tapChild(ViewGroup list, int index) {
        View child = list.getChildAt(index);
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Each StickerFragment must carry arguments with a "page" int. This throws if no fragment for
     * that page is attached yet.
     */
    private static ViewGroup page(FragmentActivity activity, int page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StickerFragment && f.getArguments().getInt("page") == page) {
                return (ViewGroup) f.getView();
            }
        }
        throw new AssertionError("no page " + page);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /**
     * Pops the oldest queued start. If nothing was started, the null intent makes getComponent
     * throw.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // Waits until the suit view shows SharedData.suitItems[index]: its bottom-centre colour.
    private void waitForSuit(int index) throws Exception {
        String url = ((SuitItem) SharedData.suitItems.get(index)).imageUrl;
        Bitmap asset = BitmapFactory.decodeStream(editor.getAssets().open(url.substring("file:///android_asset/".length())));
        int want = asset.getPixel(asset.getWidth() / 2, asset.getHeight() - 1);
        waitFor(() -> {
            Drawable d = Jacket_Editor.suitImageView.getDrawable();
            // Any non-bitmap drawable, or none at all, keeps the wait going.
            if (!(d instanceof BitmapDrawable)) return false;
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            return b.getPixel(b.getWidth() / 2, b.getHeight() - 1) == want;
        });
    }

    /**
     * Copies the 3×3 image matrix row-major; MTRANS_X and MTRANS_Y index its translation.
     */
    private static float[] values(ImageView view) {
        float[] v = new float[9];
        view.getImageMatrix().getValues(v);
        return v;
    }

    @Test
    public void dragMovesThePhotoAndSuitMoveHandsTheGesturesToTheSuit() {
        // The editor must work on the preview bitmap object itself, not on a copy.
        assertSame(YourApplication.previewBitmap, Jacket_Editor.editedBitmap);
        float[] start = values(Jacket_Editor.selectPicView);
        // Through the suit's parent, as a finger's touches go: the disabled suit lets them through.
        ImageView suit = Jacket_Editor.suitImageView;
        View frame = (View) suit.getParent();
        // A drag from (10,10) to (30,50) should shift the photo matrix by exactly (20,40) and
        // leave the suit untouched.
        touch(frame, MotionEvent.ACTION_DOWN, 10, 10);
        touch(frame, MotionEvent.ACTION_MOVE, 30, 50);
        touch(frame, MotionEvent.ACTION_UP, 30, 50);
        float[] moved = values(Jacket_Editor.selectPicView);
        assertEquals(20, moved[Matrix.MTRANS_X] - start[Matrix.MTRANS_X], 0.01);
        assertEquals(40, moved[Matrix.MTRANS_Y] - start[Matrix.MTRANS_Y], 0.01);
        assertEquals(0, suit.getTranslationX(), 0.01);

        // In suit mode the second finger starts 10 px right of the first. Moving it to (100,120)
        // makes a 20 px span at 90°, so the scale is 20/10 = 2 and the rotation is 90.
        click(R.id.btn_suit_move);
        touch(frame, MotionEvent.ACTION_DOWN, 100, 100);
        // ACTION_POINTER_DOWN with index 1 shifted into the action marks the second finger going
        // down.
        touch(frame, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 110, 100);
        touch(frame, MotionEvent.ACTION_MOVE, 100, 100, 100, 120);
        assertEquals(2, suit.getScaleX(), 0.01);
        assertEquals(90, suit.getRotation(), 0.01);
        touch(frame, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 100, 120);
        touch(frame, MotionEvent.ACTION_UP, 100, 100);
        float x = suit.getTranslationX();
        // With both fingers up, a one-finger 30 px drag adds to the suit's translation while the
        // photo keeps its earlier offset.
        touch(frame, MotionEvent.ACTION_DOWN, 10, 10);
        touch(frame, MotionEvent.ACTION_MOVE, 40, 10);
        assertEquals(x + 30, suit.getTranslationX(), 0.01);
        assertEquals(moved[Matrix.MTRANS_X], values(Jacket_Editor.selectPicView)[Matrix.MTRANS_X], 0.01);
        // Returning to photo mode must disable the suit again so touches pass through it to the
        // photo.
        click(R.id.btn_photo_move);
        assertFalse(suit.isEnabled());
    }

    @Test
    public void previousAndNextStopAtTheEndsAndTheStripPicks() throws Exception {
        assertEquals(1, YourApplication.mediaCounter);
        waitForSuit(1);
        // Two steps back from index 1 stop at 0 rather than wrapping to the end.
        click(R.id.btn_pre_suit);
        click(R.id.btn_pre_suit);
        assertEquals(0, YourApplication.mediaCounter);
        waitForSuit(0);
        // Five steps forward from 0 over four items stop at the last index, 3.
        for (int i = 0; i < 5; i++) {
            click(R.id.btn_next_suit);
        }
        assertEquals(3, YourApplication.mediaCounter);
        waitForSuit(3);
        tapChild(Jacket_Editor.subRecyclerView, 2);
        assertEquals(2, YourApplication.mediaCounter);
        waitForSuit(2);
    }

    @Test
    public void changeSuitPanelPicksFromACategoryAndCancels() {
        click(R.id.Change_Suit);
        assertEquals(View.VISIBLE, Jacket_Editor.gridLayout.getVisibility());
        assertEquals(3, Jacket_Editor.suitTabLayout.getTabCount());
        Jacket_Editor.suitViewPager.setCurrentItem(1);
        idle();
        // Page 1 is the Jacket category, whose only item is global index 2, so tapping it sets
        // mediaCounter to 2 and closes the panel.
        tapChild(page(editor, 1), 0);
        assertEquals(2, YourApplication.mediaCounter);
        assertEquals(View.GONE, Jacket_Editor.gridLayout.getVisibility());
        click(R.id.Change_Suit);
        click(R.id.grid_cancle);
        assertEquals(View.GONE, Jacket_Editor.gridLayout.getVisibility());
    }

    @Test
    public void slidersTintThePhotoAndResetRestores50_0_0() {
        click(R.id.FaceColor);
        assertEquals(View.VISIBLE, Jacket_Editor.colorsLayout.getVisibility());
        // These values sit away from the reset positions, so a colour filter must be present.
        // After reset the filter is removed entirely, not replaced by a neutral one.
        editor.brightnessSeek.setProgress(80);
        editor.contrastSeek.setProgress(5);
        editor.saturationSeek.setProgress(30);
        assertNotNull(Jacket_Editor.selectPicView.getColorFilter());
        click(R.id.reset_seek_button);
        assertEquals(50, editor.brightnessSeek.getProgress());
        assertEquals(0, editor.contrastSeek.getProgress());
        assertEquals(0, editor.saturationSeek.getProgress());
        assertNull(Jacket_Editor.selectPicView.getColorFilter());
    }

    /**
     * The new sticker is taken as the child appended at the old child count of rootLayout. The
     * wait lasts until its drawable has loaded and layout has given it a non-zero width.
     */
    private StickerView addSticker() throws InterruptedException {
        click(R.id.Sticker);
        int count = editor.rootLayout.getChildCount();
        tapChild(Jacket_Editor.stickerRecyclerView, 0);
        StickerView sticker = (StickerView) editor.rootLayout.getChildAt(count);
        waitFor(() -> sticker.getDrawable() != null && sticker.getWidth() > 0);
        return sticker;
    }

    @Test
    public void stickerTapAddsAStickerThatMovesAndDeletes() throws Exception {
        StickerView first = addSticker();
        StickerView sticker = addSticker();
        // Only the newest sticker holds the edit state; adding it clears edit mode on the earlier
        // one.
        assertSame(sticker, Jacket_Editor.editStateHolder);
        assertTrue(sticker.inEdit);
        assertFalse(first.inEdit);
        // The test treats points 0 and 2 of corners() as opposite corners, so their midpoint is
        // the sticker's centre.
        float[] p = sticker.corners();
        touch(sticker, MotionEvent.ACTION_DOWN, (p[0] + p[4]) / 2, (p[1] + p[5]) / 2);
        touch(sticker, MotionEvent.ACTION_MOVE, (p[0] + p[4]) / 2 + 10, (p[1] + p[5]) / 2 + 5);
        float[] q = sticker.corners();
        // A drag from the centre by (10,5) must shift every corner by the same amount, checked
        // here on the first corner.
        assertEquals(p[0] + 10, q[0], 0.01);
        assertEquals(p[1] + 5, q[1], 0.01);
        // A touch exactly on the first corner deletes the sticker: it leaves its parent and the
        // edit holder becomes null.
        touch(sticker, MotionEvent.ACTION_DOWN, q[0], q[1]);
        assertNull(sticker.getParent());
        assertNull(Jacket_Editor.editStateHolder);
    }

    @Test
    public void flipMirrorsThePhoto() {
        click(R.id.Flip);
        // Flip mirrors the 4-px-wide preview in place, so the red pixel moves from x=0 to x=3.
        assertEquals(Color.RED, YourApplication.previewBitmap.getPixel(3, 0));
        assertNotEquals(Color.RED, YourApplication.previewBitmap.getPixel(0, 0));
        assertSame(YourApplication.previewBitmap, Jacket_Editor.editedBitmap);
    }

    @Test
    public void eraseAndChangePhotoOpenTheirScreens() {
        click(R.id.Erase);
        // Each click queues one start, and next() pops them in order. Changing the photo also
        // counts one ad shown and leaves pendingRequest at 0.
        assertEquals(Re_EraseActivity.class.getName(), next(editor));
        click(R.id.Change_Photo);
        assertEquals(ActivityPhoto.class.getName(), next(editor));
        assertEquals(1, YourApplication.adsShownCount);
        assertEquals(0, Start_Main.pendingRequest);
    }

    @Test
    public void backClosesAPanelFirstThenAsksAndYesFinishes() {
        click(R.id.Sticker);
        // With the sticker strip open, back only hides the strip and opens no dialog.
        editor.onBackPressed();
        assertEquals(View.GONE, Jacket_Editor.stickerRecyclerView.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.back_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "No" dismisses the confirm dialog and keeps the editor running.
        dialog.findViewById(R.id.btnooo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        // With no panel open, back shows the dialog again, and "yes" finishes the activity.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btyesss).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveHandsTheCompositeWithoutHandlesToChangeBackground() throws Exception {
        StickerView sticker = addSticker();
        click(R.id.Save);
        // Saving takes edit mode off the sticker so its handles stay out of the capture. The
        // backup bitmap spans rootLayout's full width.
        assertFalse(sticker.inEdit);
        assertEquals(editor.rootLayout.getWidth(), Jacket_Editor.backupBitmap.getWidth());
        assertEquals(Change_Background.class.getName(), next(editor));
    }

    @Test
    @Config(shadows = ScanLengths.class)
    public void changeBackgroundSetsTheBackgroundAndSavesAJpeg() throws Exception {
        // Waiting for suit 1 first means the capture taken at save holds the loaded suit image.
        waitForSuit(1);
        click(R.id.Save);
        // The screen is built by hand rather than from the queued intent, so it relies on the
        // static state Save left behind.
        Change_Background screen = Robolectric.buildActivity(Change_Background.class).setup().get();
        idle();
        // Tabs follow the folder names in backgroundItems: City first, then Nature.
        assertEquals("Nature", Change_Background.tabLayout.getTabAt(1).getText());
        tapChild(page(screen, 0), 0);
        waitFor(() -> Change_Background.backgroundImage.getDrawable() != null);
        screen.findViewById(R.id.Img_save).performClick();
        assertEquals(Done_Photo.class.getName(), next(screen));
        File saved = screen.savedFile;
        assertEquals(editor.getString(R.string.app_name2), saved.getParentFile().getName());
        try (FileInputStream in = new FileInputStream(saved)) {
            // JPEG data begins with the start-of-image marker bytes FF D8.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The gallery is told of the file once it is whole.
        assertEquals(java.util.Collections.singletonList(saved.length()), ScanLengths.lengths);
        // sharedBitmap is the composite handed to the next screen, and its width matches
        // saveLayout's.
        Bitmap picture = YourApplication.sharedBitmap;
        assertEquals(screen.saveLayout.getWidth(), picture.getWidth());
        // Above the suit nothing is drawn: the chosen background shows there.
        Bitmap background = ((BitmapDrawable) Change_Background.backgroundImage.getDrawable()).getBitmap();
        assertEquals(background.getPixel(0, 0), picture.getPixel(picture.getWidth() / 2, 1));
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
