/*
 * Lets the user browse the frames in BG_All_Frame.frameList, opening at index
 * BG_All_Frame.sampleCount. Clicks on the use, back and done views go to SubFrameClickListener
 * with indexes 0, 1 and 2, and page changes go to SubFramePageListener. The pager, thumbnail
 * strip, done view and selected index are static, and instance publishes the live screen, so code
 * outside this class can reach them while it exists; onDestroy clears them. A native banner is
 * loaded only when the device is connected.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

import unnamed.ConnectivityChecker;
import unnamed.FrameThumbAdapter;
import unnamed.BannerAdHelper;
import unnamed.SubFrameClickListener;
import unnamed.SubFramePageListener;
import unnamed.FramePagerAdapter;

/**
 * Frame picker with full-size pages in viewPager and a thumbnail strip, both backed by
 * BG_All_Frame.frameList.
 */
public class BG_Sub_frame extends AppCompatActivity {


    public static ViewPager viewPager;
    public static RecyclerView recyclerView;
    public FrameThumbAdapter adapter;
    public ImageView backBtn, useFrameButton;
    public static LinearLayout doneBg;
    public Dialog waitingDialog;
    /**
     * Set to BG_All_Frame.sampleCount when the screen opens; this class does not change it
     * afterwards.
     */
    public static int selectedIndex;
    public static BG_Sub_frame instance;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout nativeBannerLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.bg_sub_frame);
        // Published so BG_EraseActivity can finish this screen. onDestroy lets go of it.
        instance = this;
        backBtn = (ImageView) findViewById(R.id.back_btn);
        useFrameButton = (ImageView) findViewById(R.id.btn_use_frame);
        viewPager = (ViewPager) findViewById(R.id.viewpager_saved_pic2);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView2);
        doneBg = (LinearLayout) findViewById(R.id.Done_bg);

        // Created but not shown here; once shown it is non-cancelable, so Back cannot close it.
        waitingDialog = new Dialog(BG_Sub_frame.this, R.style.TransparentBackground);
        waitingDialog.setContentView(R.layout.waiting_dilog);
        waitingDialog.setCancelable(false);

        // This manager is replaced below by a one-row horizontal StaggeredGridLayoutManager, and
        // that one is what the strip ends up using.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(horizontalLayoutManager);

        ArrayList itemList = BG_All_Frame.frameList;

        // The pager adapter is filled through its fields, with this activity, the frame list and a
        // layout inflater, before it is set on viewPager.
        FramePagerAdapter pagerAdapter = new FramePagerAdapter();
        pagerAdapter.context = this;
        pagerAdapter.items = itemList;
        pagerAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewPager.setAdapter(pagerAdapter);

        // Worked example: with sampleCount 5, the pager opens on page 5 and the strip is scrolled
        // to position 3, two thumbnails before it.
        selectedIndex = BG_All_Frame.sampleCount;
        viewPager.setCurrentItem(selectedIndex);
        adapter = new FrameThumbAdapter(BG_All_Frame.frameList);
        recyclerView.setAdapter(adapter);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        staggeredGridLayoutManager.scrollToPosition(BG_All_Frame.sampleCount - 2);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);


        useFrameButton.setOnClickListener(new SubFrameClickListener(this, 0));
        backBtn.setOnClickListener(new SubFrameClickListener(this, 1));
        viewPager.addOnPageChangeListener(new SubFramePageListener(this));
        doneBg.setOnClickListener(new SubFrameClickListener(this,2));

        shimmerLayout = findViewById(R.id.ShimmerLayout_bg);
        nativeBannerLayout = findViewById(R.id.Native_banner_bg_sub);

        // Online, the banner container is shown and BannerAdHelper gets both it and the shimmer
        // view. Offline, both are hidden so no empty ad space is left on screen.
        if (ConnectivityChecker.isConnected(this)) {
            nativeBannerLayout.setVisibility(View.VISIBLE);
            BannerAdHelper.loadNativeBanner(this, nativeBannerLayout, shimmerLayout);
        } else {
            shimmerLayout.setVisibility(View.GONE);
            nativeBannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The statics let go of this screen once it is gone, unless a newer one holds them.
        if (instance == this) {
            instance = null;
            viewPager = null;
            recyclerView = null;
            doneBg = null;
        }
    }
}
