/*
 * Robolectric tests for the background-change crop and erase screens, driven through real
 * activities. The screens pass data through YourApplication's static fields: selectedName feeds
 * the crop, resultBitmap carries the picture between screens, and the ad counters are set to fixed
 * values. The tests check the 16:9 crop ratio, that an erase stroke clears pixels, and which
 * screens finish or open depending on whether an editor image is already set.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.idleUntil;
import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.nextStarted;
import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.pngFile;
import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.solid;
import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;
import unnamed.FrameLoadTask;

/**
 * Native graphics mode gives real pixel data, which the alpha and colour assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BGCropEraseTest {
    BG_Crop_first crop;
    BG_Sub_frame sub;

    @Before
    public void setUp() {
        YourApplication.adCounter = 1;
        YourApplication.adFrequency = 2;
        // Frames are loaded before the BG_Sub_frame screen is built, and sub is kept so tests can
        // check whether it finishes.
        BG_All_Frame.frameList = FrameLoadTask.loadFrames(RuntimeEnvironment.getApplication());
        sub = Robolectric.buildActivity(BG_Sub_frame.class).setup().get();
    }

    /**
     * Builds the crop and then the erase screen, in the order the flow stacks them, with a 40x40
     * green bitmap as the cut-out. Each test passes its own adsShownCount, and idling for one
     * second lets delayed main-looper work run.
     */
    BG_EraseActivity cutOut(int adsShownCount) {
        YourApplication.selectedName = null;
        crop = Robolectric.buildActivity(BG_Crop_first.class).setup().get();
        YourApplication.adsShownCount = adsShownCount;
        YourApplication.resultBitmap = solid(40, 40, Color.GREEN);
        BG_EraseActivity erase = Robolectric.buildActivity(BG_EraseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return erase;
    }

    @Test
    public void crop16by9GivesA16by9Bitmap() throws Exception {
        YourApplication.selectedName = pngFile(200, 300);
        BG_Crop_first crop = Robolectric.buildActivity(BG_Crop_first.class).setup().get();
        // Waits until the crop view shows the decoded picture before any button is pressed.
        idleUntil(() -> crop.cropImageView.getDrawable() != null);
        crop.findViewById(R.id.button16_9).performClick();
        crop.findViewById(R.id.savedd).performClick();
        nextStarted(crop, BG_EraseActivity.class);
        Bitmap b = YourApplication.resultBitmap;
        // A tolerance of 16 on the cross product allows for rounding. For example, 200x112 gives
        // 1800 against 1792, a difference of 8.
        assertTrue(Math.abs(b.getWidth() * 9 - b.getHeight() * 16) <= 16);
    }

    @Test
    public void eraseDoneOpensEditorAndFinishesScreensBelow() {
        BG_EraseActivity erase = cutOut(0);
        assertFalse(erase.waitingDialog.isShowing());
        // erase_lay switches to erase mode before the stroke is drawn.
        erase.findViewById(R.id.erase_lay).performClick();
        stroke(erase.drawView, 5, 10, 5);
        erase.findViewById(R.id.Done_lay).performClick();
        // The erased pixel at (8,5) must be fully transparent in the bitmap that Done hands on.
        assertEquals(0, Color.alpha(YourApplication.resultBitmap.getPixel(8, 5)));
        nextStarted(erase, BG_Editor.class);
        // With no editor image set, Done starts BG_Editor and finishes the erase, crop and
        // sub-frame screens.
        assertTrue(erase.isFinishing() && crop.isFinishing() && sub.isFinishing());
    }

    @Test
    public void eraseDoneWithEditorOpenUpdatesIt() {
        // Setting originalPicImage makes Done write into that view instead of starting an editor,
        // and only the erase and crop screens close.
        BG_Editor.originalPicImage = new ImageView(RuntimeEnvironment.getApplication());
        BG_EraseActivity erase = cutOut(1);
        erase.findViewById(R.id.Done_lay).performClick();
        // The editor's image must show the very bitmap object held in resultBitmap.
        assertSame(YourApplication.resultBitmap, ((BitmapDrawable) BG_Editor.originalPicImage.getDrawable()).getBitmap());
        assertNull(shadowOf(erase).getNextStartedActivity());
        assertTrue(erase.isFinishing() && crop.isFinishing());
        assertFalse(sub.isFinishing());
    }

    @Test
    public void reEraseDoneWritesBackIntoEditor() {
        YourApplication.resultBitmap = solid(40, 40, Color.GREEN);
        BG_Editor.originalPicImage = new ImageView(RuntimeEnvironment.getApplication());
        BG_Re_EraseActivity re = Robolectric.buildActivity(BG_Re_EraseActivity.class).setup().get();
        re.findViewById(R.id.erase_lay).performClick();
        stroke(re.drawView, 5, 10, 5);
        re.findViewById(R.id.Done_lay).performClick();
        Bitmap shown = ((BitmapDrawable) BG_Editor.originalPicImage.getDrawable()).getBitmap();
        assertSame(YourApplication.resultBitmap, shown);
        assertEquals(0, Color.alpha(shown.getPixel(8, 5)));
        // (30,30) lies away from the stroke, so editBitmap is still green there.
        assertEquals(Color.GREEN, BG_Editor.editBitmap.getPixel(30, 30));
        assertTrue(re.isFinishing());
    }
}
