// Stand-in for the app's banner / native banner ad loader. No banner ever fills, so the load ends
// at once by hiding the shimmer placeholder and the ad container.
package unnamed;

import android.content.Context;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public class BannerAdHelper {
    public static void load(Context context, View container, ShimmerFrameLayout shimmer) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }

    public static void loadBanner(Context context, View container, ShimmerFrameLayout shimmer) {
        load(context, container, shimmer);
    }

    public static void loadNativeBanner(Context context, View container, ShimmerFrameLayout shimmer) {
        load(context, container, shimmer);
    }
}
