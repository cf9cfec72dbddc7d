package unnamed;

import android.app.Activity;

/** The same slider work as SeekBarListener, under the name this screen uses. */
public class EraseSeekListener extends SeekBarListener {
    public EraseSeekListener(Activity owner, int code) {
        super(owner, code);
    }
}
