/*
 * Copies each selected page into the static selectedIndex and scrolls the static thumbnail
 * RecyclerView to the same position, so the strip and the pager point at the same frame.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Sub_frame;

/**
 * Keeps BG_Sub_frame.selectedIndex and the thumbnail strip in step with the pager.
 */
public class SubFramePageListener extends ViewPager.SimpleOnPageChangeListener {
    public final BG_Sub_frame activity;

    public SubFramePageListener(BG_Sub_frame activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        BG_Sub_frame.selectedIndex = position;
        BG_Sub_frame.recyclerView.scrollToPosition(position);
    }
}
