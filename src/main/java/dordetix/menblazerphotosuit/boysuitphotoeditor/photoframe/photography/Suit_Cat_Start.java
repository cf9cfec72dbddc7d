/*
 * Shows a list of 19 clothing categories, each with the same suit icon. Twelve positions are put
 * into checkedItems before the list adapter is built. The OK button gets a BackClickListener with
 * code 7. A banner ad loads below the list when a connection is present; otherwise the banner and
 * shimmer are hidden.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

import unnamed.BackClickListener;
import unnamed.ConnectivityChecker;
import unnamed.BannerAdHelper;
import unnamed.CategoryListAdapter;

public class Suit_Cat_Start extends AppCompatActivity {

    public ListView catList;
    public ImageView okButton;
    public final String[] categoryNames = {
            "All", "Suit", "Blazer", "Jacket", "Traditional", "Arbic",
            "Police", "BodyBuilder", "Bike", "Shirt", "T-Shirt",
            "Kurta", "Coty", "Doctor", "Women Saree", "Bridal",
            "Women Choli", "Women Gown", "Queen"
    };
    /**
     * Holds 19 entries, the same count as categoryNames, so index i in one lines up with index i
     * in the other.
     */
    public final int[] CategoryIcons = {
            R.drawable.btn_suit, R.drawable.btn_suit, R.drawable.btn_suit,
            R.drawable.btn_suit, R.drawable.btn_suit, R.drawable.btn_suit,
            R.drawable.btn_suit, R.drawable.btn_suit, R.drawable.btn_suit,
            R.drawable.btn_suit, R.drawable.btn_suit, R.drawable.btn_suit,
            R.drawable.btn_suit, R.drawable.btn_suit, R.drawable.btn_suit,
            R.drawable.btn_suit, R.drawable.btn_suit, R.drawable.btn_suit,
            R.drawable.btn_suit
    };
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout bannerLayout;

    /**
     * A raw map from a boxed Integer position in categoryNames to true. Positions left out have no
     * entry at all rather than a false value.
     */
    public final HashMap checkedItems = new HashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_cat_start);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        catList = findViewById(R.id.listView);
        okButton = findViewById(R.id.btn_ok);

        // For example, key 3 is "Jacket" and key 17 is "Women Gown"; positions 2, 5, 7, 9, 14, 16
        // and 18 are left out.
        checkedItems.put(0, true);
        checkedItems.put(1, true);
        checkedItems.put(3, true);
        checkedItems.put(4, true);
        checkedItems.put(6, true);
        checkedItems.put(8, true);
        checkedItems.put(10, true);
        checkedItems.put(11, true);
        checkedItems.put(12, true);
        checkedItems.put(13, true);
        checkedItems.put(15, true);
        checkedItems.put(17, true);

        CategoryListAdapter adapter = new CategoryListAdapter(this, categoryNames, CategoryIcons);
        catList.setAdapter(adapter);

        okButton.setOnClickListener(new BackClickListener(this, 7));

        shimmerLayout = findViewById(R.id.ShimmerLayout_cat);
        bannerLayout = findViewById(R.id.Native_banner_lang);

        // The same connected/offline split as in the onboarding screen, using this layout's own
        // shimmer and banner ids.
        if (ConnectivityChecker.isConnected(this)) {
            bannerLayout.setVisibility(View.VISIBLE);
            BannerAdHelper.load(this, bannerLayout, shimmerLayout);
        } else {
            shimmerLayout.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
        }
    }
}
