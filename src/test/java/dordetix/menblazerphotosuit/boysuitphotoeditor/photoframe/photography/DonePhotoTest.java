/*
 * Checks the result screen Done_Photo under Robolectric: each button either starts a screen, read
 * back from the next intent queued on the activity's shadow, or finishes the screen, and sharing
 * sends the file held by the static Change_Background.instance.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DonePhotoTest {
    private Done_Photo done;

    @Before
    public void setUp() {
        // The bitmap goes into the static slot before the activity is built, so the screen has a
        // picture when it is set up.
        YourApplication.sharedBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        done = Robolectric.buildActivity(Done_Photo.class).setup().get();
    }

    /**
     * Each call consumes one queued launch, so calls must follow the order of the clicks.
     */
    private String clickAndGetNext(int id) {
        done.findViewById(id).performClick();
        return shadowOf(done).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertEquals(Saved_PhotoSuit.class.getName(), clickAndGetNext(R.id.IMG));
        assertEquals(All_Suit.class.getName(), clickAndGetNext(R.id.make_new));
        done.findViewById(R.id.HOME).performClick();
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(Start_Main.class.getName(), home.getComponent().getClassName());
        // Home also clears the task, so the earlier screens are not kept below the start screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        done.findViewById(R.id.back).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void shareSendsTheSavedJpegAsContentUri() throws Exception {
        Change_Background saver = new Change_Background();
        // The share button reads savedFile from Change_Background.instance, so a saver pointing at
        // an empty JPEG file in external storage is installed first.
        saver.savedFile = new File(Environment.getExternalStorageDirectory(), "Pictures/1.jpg");
        saver.savedFile.getParentFile().mkdirs();
        saver.savedFile.createNewFile();
        Change_Background.instance = saver;
        done.findViewById(R.id.shar_pic).performClick();
        // The send intent arrives wrapped in a chooser, so it is read from the chooser's
        // EXTRA_INTENT; its stream is a content URI, not a file path.
        Intent send = shadowOf(done).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
