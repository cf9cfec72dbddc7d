package unnamed;

import android.view.ViewGroup;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Jacket_Editor;

/**
 * What a StickerView's owner does when the sticker is deleted or touched: code 3 for BG_Editor
 * (mStickerList, lastTouchedSticker), any other for Jacket_Editor
 * (editStateHolder).
 */
public class StickerOperationListener {
    public final Object owner;
    public final StickerView sticker;
    public final int code;

    public StickerOperationListener(Object owner, StickerView sticker, int code, boolean unused) {
        this.owner = owner;
        this.sticker = sticker;
        this.code = code;
    }

    /**
     * The delete handle was tapped: the sticker leaves its layout and its owner.
     */
    public void onDelete() {
        ((ViewGroup) sticker.getParent()).removeView(sticker);
        if (code == 3) {
            BG_Editor editor = (BG_Editor) owner;
            editor.mStickerList.remove(sticker);
            if (editor.lastTouchedSticker == sticker) {
                editor.lastTouchedSticker = null;
            }
        } else if (Jacket_Editor.editStateHolder == sticker) {
            Jacket_Editor.editStateHolder = null;
        }
    }

    /**
     * The sticker was touched: it becomes the one in edit and the last one leaves edit.
     */
    public void onEdit() {
        if (code == 3) {
            BG_Editor editor = (BG_Editor) owner;
            if (editor.lastTouchedSticker != null && editor.lastTouchedSticker != sticker) {
                editor.lastTouchedSticker.setInEdit(false);
            }
            editor.lastTouchedSticker = sticker;
        } else {
            if (Jacket_Editor.editStateHolder != null && Jacket_Editor.editStateHolder != sticker) {
                Jacket_Editor.editStateHolder.setInEdit(false);
            }
            Jacket_Editor.editStateHolder = sticker;
        }
        sticker.setInEdit(true);
    }
}
