package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One tab per folder of the mode's images, each paging a StickerFragment grid of that folder.
 * Modes: 0 the editor's suit panel, 1 All_Suit's suits, 2 Change_Background's backgrounds,
 * 3 BG_Editor's stickers.
 */
public class SuitPagerAdapter extends FragmentPagerAdapter {
    public final int mode;
    public final ArrayList<String> titles = new ArrayList<>();

    public SuitPagerAdapter(FragmentManager fm, int mode) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mode = mode;
        for (String url : urls(mode)) {
            if (!titles.contains(folderOf(url))) {
                titles.add(folderOf(url));
            }
        }
    }

    /**
     * The addresses a mode shows; for suits their index is the one in SharedData.suitItems.
     */
    public static ArrayList<String> urls(int mode) {
        return mode < 2 ? SharedData.suitImages : mode == 2 ? SharedData.backgroundItems : SharedData.stickers;
    }

    /**
     * The folder an address lies in: file:///android_asset/suits/Blazer/1.png is in Blazer.
     */
    public static String folderOf(String url) {
        String[] parts = url.split("/");
        return parts[parts.length - 2];
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putInt("page", position);
        args.putString("folder", titles.get(position));
        StickerFragment fragment = new StickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
