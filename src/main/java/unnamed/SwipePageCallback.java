package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_use_swip;

/**
 * Keeps the intro's buttons in step with the page: on the last page Done is hidden and Next reads
 * "Finish"; elsewhere both show.
 */
public class SwipePageCallback extends ViewPager2.OnPageChangeCallback {
    public final Start_use_swip activity;
    public final int[] images;

    public SwipePageCallback(Start_use_swip activity, int[] images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onPageSelected(int position) {
        boolean last = position == images.length - 1;
        activity.nextButton.setText(last ? "Finish" : "Next");
        activity.doneButton.setVisibility(last ? View.GONE : View.VISIBLE);
    }
}
