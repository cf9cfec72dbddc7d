package unnamed;

import android.view.View;

import java.util.Objects;

public class ViewUtils {
    // Fails at once if the layout lacks the view.
    public static void checkView(View view) {
        Objects.requireNonNull(view, "view");
    }
}
