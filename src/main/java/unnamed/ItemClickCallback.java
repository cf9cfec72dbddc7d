/*
 * Routes a tap in a grid to the screen that owns it. The code is fixed at construction, and owner
 * is cast to the type that code implies: Jacket_Editor for 10, StickerFragment otherwise. For
 * codes 0..3, the page's parallel lists urls and indexes give the picture and its place in the
 * full suit list for the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Change_Background;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Jacket_Editor;

/**
 * A tapped grid item. Codes 0..3 come from a StickerFragment page (its SuitPagerAdapter mode):
 * 0 the editor's suit, 1 All_Suit's pick, 2 Change_Background's background, 3 a BG_Editor
 * sticker. Code 10: a sticker of Jacket_Editor's strip is added to its composite.
 */
public class ItemClickCallback implements RecyclerTouchListener.ClickListener {
    public final Object owner;
    public final int code;

    public ItemClickCallback(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view, int position) {
        if (code == 10) {
            Jacket_Editor editor = (Jacket_Editor) owner;
            // Each tap adds a new full-size StickerView on top of the editor's layout. onEdit is
            // called last, after the view is added and its picture requested.
            StickerView sticker = new StickerView(editor);
            sticker.setOperationListener(new StickerOperationListener(editor, sticker, 1, false));
            editor.rootLayout.addView(sticker, new RelativeLayout.LayoutParams(-1, -1));
            Glide.with(editor).load(SharedData.stickers.get(position)).into(sticker);
            sticker.listener.onEdit();
            return;
        }
        StickerFragment page = (StickerFragment) owner;
        String url = page.urls.get(position);
        // A page may show only some suits, so its row position is mapped back to the suit's index
        // in SharedData.suitItems.
        int index = page.indexes.get(position);
        switch (code) {
            case 0:
                // Uses the editor's static instance rather than owner, and closes the suit grid
                // once a suit is chosen.
                IndexedClickListener.showSuit(Jacket_Editor.instance, index);
                Jacket_Editor.gridLayout.setVisibility(View.GONE);
                break;
            case 1:
                // Reuses All_Suit's pick handling (code 18) with the global index, not the row
                // position.
                new ItemClickListener(18).onClick(view, index);
                break;
            case 2:
                Glide.with(page).load(url).into(Change_Background.backgroundImage);
                break;
            case 3:
                BG_Editor editor = BG_Editor.thisInstance;
                editor.addStickerView();
                Glide.with(editor).load(url).into(editor.lastTouchedSticker);
                break;
        }
    }
}
