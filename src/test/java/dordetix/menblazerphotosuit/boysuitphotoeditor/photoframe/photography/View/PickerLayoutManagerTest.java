/*
 * Runs PickerLayoutManager under Robolectric in a horizontal RecyclerView 300 px wide with ten 100
 * px items, so three items fit and the centre line lies at x = 150. The test checks that a
 * laid-out child has scale 1, and that selectedPosition names the item under the centre once
 * scrolling settles.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerLayoutManagerTest {

    @Test
    public void childrenKeepTheirScaleAndStoppingPicksTheCentreChild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // The empty braces create an anonymous subclass instance, and the test keeps a reference
        // to it so it can call onScrollStateChanged and read selectedPosition directly.
        PickerLayoutManager manager = new PickerLayoutManager() {};
        manager.setOrientation(RecyclerView.HORIZONTAL);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

            public int getItemCount() { return 10; }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 100));
        // This runs the pending layout pass on the main looper. Without it the list has no
        // children yet, and getChildAt(0) returns null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, list.getChildAt(0).getScaleX(), 0);

        // Items are 100 wide: after 100 px item 2 sits at 100..200, round the centre 150.
        list.scrollBy(100, 0);
        // The idle state is reported by hand rather than through a fling, so the selection is
        // computed right after the synchronous scrollBy.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, manager.selectedPosition);
    }
}
