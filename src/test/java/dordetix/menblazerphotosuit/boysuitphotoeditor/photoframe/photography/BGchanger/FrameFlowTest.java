/*
 * Tests the frame-choosing flow. BG_All_Frame lists the frames found in the assets, and a tap
 * opens BG_Sub_frame at that frame. In BG_Sub_frame the pager and the thumbnail strip follow each
 * other, and using a frame records the choice and opens the gallery in frame mode. The screens
 * pass data through static fields such as frameList, sampleCount and FrameData's lists, which each
 * test sets before building the screen that reads them.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.idleUntil;
import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Gallery.ActivityPhoto;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;
import unnamed.FrameData;
import unnamed.FrameItem;
import unnamed.FrameLoadTask;

@RunWith(RobolectricTestRunner.class)
public class FrameFlowTest {

    /**
     * Idles first so the list lays out its holders; the position must be on screen, or
     * findViewHolderForAdapterPosition returns null.
     */
    static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void framesAreListedFromAssetsAndATapOpensSubFrameAtIt() throws Exception {
        BG_All_Frame all = Robolectric.buildActivity(BG_All_Frame.class).setup().get();
        // Frames load behind the waiting dialog, and the dialog closing marks the list as ready.
        idleUntil(() -> !all.waitingDialog.isShowing());
        assertEquals(3, BG_All_Frame.frameList.size());
        // Thumbnails are asset URLs of the form frames/thumb/N.png, with N counting from 1.
        assertEquals("file:///android_asset/frames/thumb/1.png", FrameData.suitImages.get(0));
        tap((RecyclerView) all.findViewById(R.id.frame_list), 2);
        // The tapped position is stored in sampleCount, which BG_Sub_frame then opens its pager
        // at.
        assertEquals(2, BG_All_Frame.sampleCount);
        nextStarted(all, BG_Sub_frame.class);
        // Robolectric only records the start, so the screen is built here to check its pager.
        Robolectric.buildActivity(BG_Sub_frame.class).setup();
        assertEquals(2, BG_Sub_frame.viewPager.getCurrentItem());
    }

    @Test
    public void swipeMovesTheStripAndAThumbnailMovesThePager() {
        // Loading fills FrameData's image lists. The frame list is then replaced with 30 items
        // cycling ids 0, 1 and 2, enough that item 25 starts far off screen.
        FrameLoadTask.loadFrames(RuntimeEnvironment.getApplication());
        BG_All_Frame.frameList = new ArrayList();
        for (int i = 0; i < 30; i++) {
            FrameItem item = new FrameItem();
            item.frameId = String.valueOf(i % 3);
            BG_All_Frame.frameList.add(item);
        }
        BG_All_Frame.sampleCount = 0;
        Robolectric.buildActivity(BG_Sub_frame.class).setup();
        tap(BG_Sub_frame.recyclerView, 1);
        assertEquals(1, BG_Sub_frame.viewPager.getCurrentItem());
        // Jumping the pager to 25 updates selectedIndex, and after idling the strip has scrolled
        // so item 25 has a laid-out view.
        BG_Sub_frame.viewPager.setCurrentItem(25);
        assertEquals(25, BG_Sub_frame.selectedIndex);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(BG_Sub_frame.recyclerView.getLayoutManager().findViewByPosition(25));
    }

    @Test
    public void useFrameAndDonePickTheFrameAndOpenTheGallery() {
        BG_All_Frame.frameList = FrameLoadTask.loadFrames(RuntimeEnvironment.getApplication());
        BG_All_Frame.sampleCount = 1;
        // Both buttons are checked the same way, with the state reset each round.
        for (int id : new int[]{R.id.btn_use_frame, R.id.Done_bg}) {
            FrameData.selectedIndex = 0;
            Start_Main.pendingRequest = 0;
            BG_Sub_frame sub = Robolectric.buildActivity(BG_Sub_frame.class).setup().get();
            sub.findViewById(id).performClick();
            // selectedIndex ends at 1, the sampleCount set above, not the reset value 0.
            assertEquals(1, FrameData.selectedIndex);
            // pendingRequest 2 is the value that sends a gallery pick to the frame crop screen.
            assertEquals(2, Start_Main.pendingRequest);
            nextStarted(sub, ActivityPhoto.class);
        }
        BG_Sub_frame sub = Robolectric.buildActivity(BG_Sub_frame.class).setup().get();
        sub.findViewById(R.id.back_btn).performClick();
        assertTrue(sub.isFinishing());
    }

    @Test
    public void frameIdParsesToTheIndexOfThatFramesImages() {
        ArrayList items = FrameLoadTask.loadFrames(RuntimeEnvironment.getApplication());
        for (int i = 0; i < items.size(); i++) {
            // frameId is a string index into the parallel back, front and thumb lists.
            int id = Integer.parseInt(((FrameItem) items.get(i)).frameId);
            String name = ((String) FrameData.backImages.get(id)).replace("frames/back/", "");
            assertEquals(name, ((String) FrameData.frontImages.get(id)).replace("frames/front/", ""));
            assertEquals(name, ((String) FrameData.suitImages.get(id)).replace("frames/thumb/", ""));
            assertEquals("file:///android_asset/" + (i + 1) + ".png", name);
        }
    }
}
