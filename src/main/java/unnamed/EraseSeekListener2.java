package unnamed;

import android.app.Activity;

/** The same slider work as SeekBarListener, under the name this screen uses. */
public class EraseSeekListener2 extends SeekBarListener {
    public EraseSeekListener2(Activity owner, int code) {
        super(owner, code);
    }
}
