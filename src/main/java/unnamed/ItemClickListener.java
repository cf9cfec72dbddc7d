package unnamed;

import android.view.View;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.All_Suit;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.My_TextActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;

/**
 * Code 18: a suit picked in All_Suit (strip or tab grid). Codes 0..2: My_TextActivity's shader,
 * font and colour grids, handled as the Addtext screen's TextItemClickListener handles them.
 */
public class ItemClickListener extends TextItemClickListener implements RecyclerTouchListener.ClickListener {

    public ItemClickListener(int code) {
        super(null, code);
    }

    public ItemClickListener(My_TextActivity text, int code) {
        super(text, code);
    }

    /**
     * position is the suit's index in SharedData.suitItems, which is also its place in the strip.
     */
    @Override
    public void onClick(View view, int position) {
        Start_Main.lastSelected = position;
        All_Suit.processedCount = position;
        All_Suit.pageIndex = All_Suit.itemArrayList.indexOf(SharedData.suitTitles.get(position));
        All_Suit.workCnt++;
    }
}
