package unnamed;

import android.app.Activity;

/** The same slider work as SeekBarListener, under the name this screen uses. */
public class ReEraseSeekListener extends SeekBarListener {
    public ReEraseSeekListener(Activity owner, int code) {
        super(owner, code);
    }
}
