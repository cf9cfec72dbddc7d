/*
 * Builds the suit picker screen: a horizontal suit list, a tab bar over a pager, a done button and
 * a banner ad area. onCreate clears SharedData.suitItems, shows a waiting dialog and starts
 * SuitLoadTask with this activity. The list, pager, tabs, done layout and the activity itself are
 * held in public static fields, so any class can read them without a reference. Item taps go
 * through RecyclerTouchListener to an ItemClickListener built with code 18. The back and done
 * buttons share NavClickListener, told apart by codes 0 and 1. The banner is requested only when
 * ConnectivityChecker reports a connection.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.BannerHelper;
import unnamed.ItemClickListener;
import unnamed.SuitItem;
import unnamed.ConnectivityChecker;
import unnamed.RecyclerTouchListener;
import unnamed.BannerAdHelper;
import unnamed.SuitPagerAdapter;
import unnamed.NavClickListener;
import unnamed.SuitLoadTask;
import unnamed.SharedData;

public class All_Suit extends AppCompatActivity {

    /**
     * Public and static, so any class reads the list of the most recently created screen; each
     * onCreate reassigns it.
     */
    public static RecyclerView mRecyclerView;
    public static ViewPager viewpager_Suit;
    public String is_show_all = null;
    /**
     * Final and static, so every instance shares one list. onCreate does not clear it, unlike
     * SharedData.suitItems.
     */
    public static final ArrayList itemArrayList = new ArrayList<>();
    public SuitItem mAdapter;
    public Dialog waitingDialog;
    public Typeface typeface;

    public SuitPagerAdapter pagerAdapter;
    public static LinearLayout Done_lay;
    public static TabLayout tabLayout;

    public static All_Suit instance;


    public static int workCnt = 0;

    public static int pageIndex = 0;

    public static int processedCount = 0;

    public ShimmerFrameLayout shimmerFrameLayout;
    public LinearLayout adslay;
    public ImageView backbtn;
    public BannerHelper bannerHelper;

    /**
     * Views must be looked up after setContentView. The static fields must be assigned before
     * SuitLoadTask starts, because that task is handed this activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.black));
        setContentView(R.layout.all_suit);
        instance = this;
        typeface = Typeface.createFromAsset(getAssets(), "Dyname SSi.ttf");
        TextView titleText = (TextView) this.findViewById(R.id.fhgdbn);
        titleText.setTypeface(typeface);

        backbtn = (ImageView) this.findViewById(R.id.Back);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);

        int width = getWindowManager().getDefaultDisplay().getWidth();
        LinearLayoutManager layoutManager = new LinearLayoutManager(All_Suit.this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Cleared before SuitLoadTask is started below, so the task begins from an empty shared
        // list.
        SharedData.suitItems.clear();
        Done_lay = (LinearLayout) this.findViewById(R.id.Done_suit);
        waitingDialog = new Dialog(All_Suit.this, R.style.TransparentBackground);
        waitingDialog.setContentView(R.layout.waiting_dilog);
        // Shown before the load begins; nothing in this class dismisses it.
        waitingDialog.show();

        this.viewpager_Suit = (ViewPager) this.findViewById(R.id.viewpagersuit);
        this.tabLayout = (TabLayout) this.findViewById(R.id.tabLayout);

        // Started only after viewpager_Suit and tabLayout are assigned, so those static fields are
        // already set once the task holds this activity.
        SuitLoadTask suitLoadTask = new SuitLoadTask(All_Suit.this);
        suitLoadTask.execute("");

        backbtn.setOnClickListener(new NavClickListener(this, 0));
        Done_lay.setOnClickListener(new NavClickListener(this, 1));

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecyclerView, new ItemClickListener(18)));

        shimmerFrameLayout = this.findViewById(R.id.ShimmerLayout2b);
         adslay = this.findViewById(R.id.Native_banner_server_vid);
        // With no connection, both the shimmer placeholder and the ad layout are set to GONE, so
        // they take up no space.
        if(ConnectivityChecker.isConnected(All_Suit.this)) {
            adslay.setVisibility(View.VISIBLE);
            BannerAdHelper.loadBanner(All_Suit.this, adslay, shimmerFrameLayout);
        }else{
            shimmerFrameLayout.setVisibility(View.GONE);
            adslay.setVisibility(View.GONE);
        }
        // Reset on every creation of the screen, so a count from an earlier visit does not carry
        // over.
        workCnt = 0;
        instance =this;

    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
}
