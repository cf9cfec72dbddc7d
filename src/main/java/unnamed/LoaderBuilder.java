package unnamed;

import android.content.Context;

/**
 * Builds the ImageLoader on the application context.
 */
public class LoaderBuilder {
    public final Context context;

    public LoaderBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public ImageLoader build() {
        return new ImageLoader(context);
    }
}
