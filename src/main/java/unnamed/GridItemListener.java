/*
 * Handles taps in Suit_Editor's suit and background grids. Each tap first hides the frames dialog,
 * then loads the tapped entry into Suit_Editor's static suit or background view, chosen by the
 * code fixed at construction. The tapped position indexes AssetData's lists directly, so each grid
 * must show those lists in the same order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Editor;

/**
 * Suit_Editor's grid taps: 0 a suit (becomes Start_Main.selectedSuit), 1 a background. Either
 * closes the frames dialog.
 */
public class GridItemListener implements AdapterView.OnItemClickListener {
    public final Suit_Editor editor;
    public final int code;

    public GridItemListener(Suit_Editor editor, int code) {
        this.editor = editor;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        editor.frameDialogLayout.setVisibility(View.GONE);
        // Code 0 means the suit grid; any other code is taken as the background grid.
        if (code == 0) {
            Start_Main.selectedSuit = position;
            Glide.with(editor).load(((SuitItem) AssetData.suitList.get(position)).image).placeholder(R.drawable.suit_load).into(Suit_Editor.suitView);
        } else {
            // The colour filter is cleared before the new background loads, so a tint set earlier
            // on this view does not carry over to it.
            Suit_Editor.backgroundView.clearColorFilter();
            Glide.with(editor).load(AssetData.backgroundList.get(position)).into(Suit_Editor.backgroundView);
        }
    }
}
