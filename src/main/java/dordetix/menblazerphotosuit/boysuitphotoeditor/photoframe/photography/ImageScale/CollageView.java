package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.ImageScale;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The layer behind the erase screens' drawing view. */
public class CollageView extends ImageView {
    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
