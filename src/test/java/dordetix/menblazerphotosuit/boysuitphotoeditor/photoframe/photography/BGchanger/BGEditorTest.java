/*
 * Robolectric tests of the background editor screen: frame switching, stickers, colour tint,
 * navigation to other screens, the back-button dialog and saving. Each test starts from a fresh
 * editor over a white 40x40 picture, with frame 0 selected and no shared stickers. Helpers
 * dispatch raw touch events, search a view tree by class and sample bitmap pixels, so assertions
 * compare colours that were actually drawn.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.idleUntil;
import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.nextStarted;
import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.time.Duration;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Addtext.My_TextActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivityPhoto;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Saved_PhotoSuit;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;
import unnamed.ColorWheelView;
import unnamed.EditorClickListener;
import unnamed.FrameData;
import unnamed.FrameLoadTask;
import unnamed.LightnessBar;
import unnamed.SharedData;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BGEditorTest {
    BG_Editor editor;

    @Before
    public void setUp() {
        // Static state the editor reads is reset before it is built: no stickers, frame 0 and a
        // plain white picture.
        SharedData.stickers.clear();
        BG_All_Frame.frameList = FrameLoadTask.loadFrames(RuntimeEnvironment.getApplication());
        FrameData.selectedIndex = 0;
        YourApplication.resultBitmap = solid(40, 40, Color.WHITE);
        editor = Robolectric.buildActivity(BG_Editor.class).setup().get();
    }

    /**
     * Runs main-looper work posted within the next 100 ms of simulated time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0, and the event goes through normal
        // dispatch, so the view's touch listeners receive it.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static int centre(Object image) {
        return pixel(image, 2);
    }

    // The pixel at 1/div of the width and height: 2 is the centre, 40 lies on a frame's border.
    static int pixel(Object image, int div) {
        // Accepts either an ImageView showing a BitmapDrawable or a Bitmap; anything else fails
        // the cast.
        Bitmap b = image instanceof ImageView ? ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap() : (Bitmap) image;
        // Integer division picks the pixel: for a 40x40 bitmap, div 2 gives (20,20) and div 40
        // gives (1,1).
        return b.getPixel(b.getWidth() / div, b.getHeight() / div);
    }

    /**
     * Depth-first search that returns the first view, in child order, that is an instance of type,
     * or null if there is none.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        // Views that are not groups skip the loop because the instanceof test fails first.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Taps the first sticker of the open sticker panel's page.
    StickerView tapSticker() {
        // The panel is opened only when hidden, so a second call reuses the panel that is already
        // open.
        if (editor.stickerPanelLayout.getVisibility() != View.VISIBLE) {
            editor.findViewById(R.id.Sticker).performClick();
        }
        idle();
        // This is page 0 of the sticker pager, and a touch at (5,5) lands on its first cell.
        View grid = editor.stickerViewPager.getChildAt(0);
        touch(grid, MotionEvent.ACTION_DOWN, 5, 5);
        touch(grid, MotionEvent.ACTION_UP, 5, 5);
        idle();
        return editor.lastTouchedSticker;
    }

    @Test
    public void frameTapLoadsThatFramesBackAndFront() throws Exception {
        editor.findViewById(R.id.Change_frame).performClick();
        assertEquals(View.VISIBLE, editor.gridLayout.getVisibility());
        // Position 1 is the second frame, whose assets are named 2.png.
        editor.frameGridView.performItemClick(null, 1, 1);
        int back = centre(BitmapFactory.decodeStream(editor.getAssets().open("frames/back/2.png")));
        int front = pixel(BitmapFactory.decodeStream(editor.getAssets().open("frames/front/2.png")), 40);
        // Loading is asynchronous, so the test waits until the back image's centre and the front
        // image's border pixel both match the asset files.
        idleUntil(() -> BG_Editor.frontPicView.getDrawable() != null && centre(BG_Editor.backPicView) == back
                && pixel(BG_Editor.frontPicView, 40) == front);
        editor.findViewById(R.id.grid_cancle).performClick();
        assertEquals(View.GONE, editor.gridLayout.getVisibility());
    }

    @Test
    public void stickerTapAddsAStickerAndDeleteRemovesIt() {
        StickerView sticker = tapSticker();
        assertEquals(1, editor.mStickerList.size());
        // A new sticker is placed on the screen layout and starts in edit mode.
        assertTrue(sticker.getParent() == editor.screenLayout && sticker.inEdit);
        float[] corners = sticker.corners();
        // A down event on the first corner acts as delete and removes the sticker from both the
        // list and the layout.
        touch(sticker, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        assertTrue(editor.mStickerList.isEmpty());
        assertNull(sticker.getParent());
    }

    @Test
    public void aNewStickerTakesEditFromTheLastOne() {
        StickerView first = tapSticker();
        StickerView second = tapSticker();
        // Only the newest sticker stays in edit mode.
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);
    }

    @Test
    public void textEraseAndChangePhotoOpenTheirScreens() {
        editor.findViewById(R.id.btnn_txt).performClick();
        Intent text = shadowOf(editor).getNextStartedActivity();
        assertEquals(My_TextActivity.class.getName(), text.getComponent().getClassName());
        editor.findViewById(R.id.Erase).performClick();
        nextStarted(editor, BG_Re_EraseActivity.class);
        editor.findViewById(R.id.select_gallery).performClick();
        nextStarted(editor, ActivityPhoto.class);
        // Opening the gallery leaves adsShownCount at 1 and pendingRequest at 2, the value the
        // gallery uses to send the picked photo to the frame crop screen.
        assertEquals(1, YourApplication.adsShownCount);
        assertEquals(2, Start_Main.pendingRequest);
    }

    @Test
    public void pickerOkTintsThePhotoWithTheWheelAndLightnessChoice() {
        editor.findViewById(R.id.FaceColor).performClick();
        assertEquals(View.VISIBLE, BG_Editor.colorsLayout.getVisibility());
        // The colour picker is the newest dialog, and its views are found by class.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        idle();
        ColorWheelView wheel = (ColorWheelView) find(dialog.getWindow().getDecorView(), ColorWheelView.class);
        // Drawing the wheel once into an off-screen canvas fills its colorCircles list, which the
        // touch is matched against.
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
        // This spot at the right edge and middle height is where WheelRenderer places the outer
        // ring's circle at angle 0, with hue 0 (red) and saturation 1.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        View lightness = find(dialog.getWindow().getDecorView(), LightnessBar.class);
        // The expected tint on the white photo, red about 128 and green about 0 within 3, follows
        // from this lightness and the red choice.
        touch(lightness, MotionEvent.ACTION_DOWN, lightness.getWidth() / 2f, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The tint is read from a capture of the ImageView because it lives in a colour filter,
        // not in the bitmap.
        int tinted = EditorClickListener.capture(BG_Editor.originalPicImage).getPixel(5, 5);
        assertEquals(128, Color.red(tinted), 3);
        assertEquals(0, Color.green(tinted), 3);
        editor.findViewById(R.id.reset_seek_button).performClick();
        // Reset removes the colour filter entirely rather than setting a neutral one.
        assertNull(BG_Editor.originalPicImage.getColorFilter());
    }

    @Test
    public void backClosesAnOpenPanelBeforeAsking() {
        editor.findViewById(R.id.Sticker).performClick();
        // The first back press only hides the open sticker panel and shows no dialog; the next one
        // opens the exit dialog.
        editor.findViewById(R.id.back_btn).performClick();
        assertEquals(View.GONE, editor.stickerPanelLayout.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        editor.findViewById(R.id.back_btn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // btnooo dismisses the dialog and keeps the editor, while btyesss on the next dialog
        // finishes it.
        ask.findViewById(R.id.btnooo).performClick();
        assertFalse(ask.isShowing() || editor.isFinishing());
        // The system back press follows the same path as the back button.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btyesss).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesTheFrameAsJpegAndDonePhotoShowsAndRoutesIt() throws Exception {
        editor.findViewById(R.id.Save_bg).performClick();
        byte[] jpeg = Files.readAllBytes(editor.newfile.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertTrue(jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        // The file is saved in a folder named by the app_name2 string.
        assertEquals(editor.getString(R.string.app_name2), editor.newfile.getParentFile().getName());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The output size is the editor's pWidth by frameHeight.
        assertTrue(saved.getWidth() == editor.pWidth && saved.getHeight() == editor.frameHeight);
        nextStarted(editor, BG_Done_Photo.class);

        // Robolectric only records the start intent, so BG_Done_Photo is built here separately.
        BG_Done_Photo done = Robolectric.buildActivity(BG_Done_Photo.class).setup().get();
        idleUntil(() -> done.resultImage.getDrawable() != null);
        done.resultImage.performClick();
        nextStarted(done, Saved_PhotoSuit.class);
        done.makeNewButton.performClick();
        nextStarted(done, BG_All_Frame.class);
        done.shareButton.performClick();
        // Share goes through a chooser, so the actual send intent is inside EXTRA_INTENT and must
        // carry a content URI.
        Intent send = shadowOf(done).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        done.homeButton.performClick();
        Intent home = shadowOf(done).getNextStartedActivity();
        assertTrue(home.getComponent().getClassName().equals(Start_Main.class.getName())
                && (home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        done.backButton.performClick();
        assertTrue(done.isFinishing());
    }
}
