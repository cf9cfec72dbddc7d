/*
 * Converts dp to whole pixels: at density 2.5, 3 dp becomes Math.round(7.5), which is 8.
 */
package unnamed;

import android.content.Context;

public class SizeUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
