/*
 * Runs a three-page onboarding pager. The image array sets how many pages there are and which
 * index counts as last. Next moves one page forward, and on the last page it opens Start_Main and
 * closes. Done skips straight to Start_Main. A banner loads into the bottom layout only when a
 * connection is present; otherwise the banner and its shimmer placeholder are hidden.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import unnamed.SwipePageCallback;
import unnamed.ConnectivityChecker;
import unnamed.SwipePagerAdapter;
import unnamed.BannerAdHelper;

public class Start_use_swip extends AppCompatActivity {

    public static final int initialPage = 0;
    public ViewPager2 viewPager;
    public TextView nextButton;
    public TextView doneButton;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout bannerLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_use_swip);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        viewPager = findViewById(R.id.viewPager);
        nextButton = findViewById(R.id.btnNext);
        doneButton = findViewById(R.id.btnDone);

        // Page data
        int[] imageArray = {R.drawable.swip1, R.drawable.swip2, R.drawable.swip3};
        // Titles must stay at the same length as imageArray, since index i of each describes the
        // same page.
        String[] textArray = {"Welcome!", "Set Style", "Set Background"};

        // Set up ViewPager2
        SwipePagerAdapter adapter = new SwipePagerAdapter();
        // The adapter's fields are filled before setAdapter, so the pager has the data when it
        // binds its first page.
        adapter.activity = this;
        adapter.images = imageArray;
        adapter.titles = textArray;
        viewPager.setAdapter(adapter);

        // Set up dots indicator
        SpringDotsIndicator dotsIndicator = findViewById(R.id.dotsIndicator);
        dotsIndicator.setViewPager2(viewPager);

        // Next button click listener
        nextButton.setOnClickListener(v -> {
            int currentPage = viewPager.getCurrentItem();
            // With three images the last index is 2: Next on page 0 or 1 goes forward one page,
            // and on page 2 it leaves for Start_Main.
            if (currentPage == imageArray.length - 1) {
                startActivity(new Intent(Start_use_swip.this, Start_Main.class));
                // Closing here keeps Back on Start_Main from returning to the onboarding pages.
                finish();
            } else {
                viewPager.setCurrentItem(currentPage + 1);
            }
        });

        // Done button click listener
        doneButton.setOnClickListener(v -> {
            startActivity(new Intent(Start_use_swip.this, Start_Main.class));
            finish();
        });

        // ViewPager2 swipe listener
        viewPager.registerOnPageChangeCallback(new SwipePageCallback(this, imageArray));

        shimmerLayout = findViewById(R.id.ShimmerLayout_swip);
        bannerLayout = findViewById(R.id.Native_banner_swip);

        // When offline, both the banner and its shimmer are set to GONE so no empty ad space
        // remains.
        if (ConnectivityChecker.isConnected(this)) {
            bannerLayout.setVisibility(View.VISIBLE);
            BannerAdHelper.load(this, bannerLayout, shimmerLayout);
        } else {
            shimmerLayout.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
        }
    }
}
