/*
 * Works in two halves. doInBackground walks three asset folders off the main thread and fills the
 * shared lists. onPostExecute, back on the main thread, hands those lists to All_Suit's strip and
 * tabbed pager and dismisses the waiting dialog. The pager is built only after the lists are full,
 * because SuitPagerAdapter derives its tabs from them in its constructor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.All_Suit;

/**
 * Lists the suit, sticker and background assets into SharedData and All_Suit.itemArrayList, then
 * shows them in All_Suit's strip and tabs.
 */
public class SuitLoadTask extends AsyncTask<String, Void, Void> {
    public final All_Suit activity;

    public SuitLoadTask(All_Suit activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(String... params) {
        AssetManager assets = activity.getAssets();
        // Clearing these lists first keeps a repeated run from appending a second copy of their
        // entries.
        All_Suit.itemArrayList.clear();
        SharedData.suitImages.clear();
        SharedData.suitTitles.clear();
        SharedData.stickers.clear();
        SharedData.backgroundItems.clear();
        try {
            ArrayList<String> suits = new ArrayList<>();
            AssetData.walk(assets, "suits", suits);
            for (String url : suits) {
                String category = SuitPagerAdapter.folderOf(url);
                // Categories are added in first-seen order, one per folder, so the tab order
                // follows the order of the walk.
                if (!All_Suit.itemArrayList.contains(category)) {
                    All_Suit.itemArrayList.add(category);
                }
                SuitItem item = new SuitItem();
                item.imageUrl = url;
                SharedData.suitItems.add(item);
                SharedData.suitImages.add(url);
                SharedData.suitTitles.add(category);
            }
            AssetData.walk(assets, "stickers", SharedData.stickers);
            AssetData.walk(assets, "backgrounds", SharedData.backgroundItems);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        SubSuitAdapter strip = new SubSuitAdapter();
        strip.images = SharedData.suitImages;
        strip.titles = SharedData.suitTitles;
        strip.context = activity;
        All_Suit.mRecyclerView.setAdapter(strip);
        activity.pagerAdapter = new SuitPagerAdapter(activity.getSupportFragmentManager(), 1);
        All_Suit.viewpager_Suit.setAdapter(activity.pagerAdapter);
        All_Suit.tabLayout.setupWithViewPager(All_Suit.viewpager_Suit);
        activity.waitingDialog.dismiss();
    }
}
