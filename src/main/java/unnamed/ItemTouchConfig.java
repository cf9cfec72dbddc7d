package unnamed;

import android.view.View;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Jacket_Editor;

/**
 * Code 5: a tap in Jacket_Editor's suit strip puts that suit on the photo.
 */
public class ItemTouchConfig implements RecyclerTouchListener.ClickListener {
    public final int code;

    public ItemTouchConfig(int code) {
        this.code = code;
    }

    @Override
    public void onClick(View view, int position) {
        IndexedClickListener.showSuit(Jacket_Editor.instance, position);
    }
}
