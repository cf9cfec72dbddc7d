package unnamed;

import android.content.Context;

/** Reports a tap on an item of the sticker strip to the listener. */
public class StickerTouchListener extends RecyclerTouchListener {

    public StickerTouchListener(Context context, EffectListener listener) {
        super(context, null, listener::onItemClick);
    }
}
