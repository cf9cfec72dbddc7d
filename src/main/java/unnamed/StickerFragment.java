/*
 * Builds one pager page as a three-column grid of the current mode's addresses, keeping only those
 * whose folder matches the page's folder argument. The matching addresses and their positions in
 * the full mode list are kept side by side. A tap on a tile can therefore be traced back to its
 * index in SuitPagerAdapter.urls(mode).
 */
package unnamed;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A page of SuitPagerAdapter: a grid of the images in one folder (arguments mode, page, folder).
 * A tap goes to ItemClickCallback(this, mode).
 */
public class StickerFragment extends Fragment {
    public ArrayList<String> urls;
    // Index of each tile in SuitPagerAdapter.urls(mode).
    public ArrayList<Integer> indexes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int mode = getArguments().getInt("mode");
        ArrayList<String> all = SuitPagerAdapter.urls(mode);
        urls = new ArrayList<>();
        indexes = new ArrayList<>();
        // urls and indexes stay parallel: tile n shows urls[n], which sits at indexes[n] in the
        // full list.
        for (int i = 0; i < all.size(); i++) {
            if (SuitPagerAdapter.folderOf(all.get(i)).equals(getArguments().getString("folder"))) {
                urls.add(all.get(i));
                indexes.add(i);
            }
        }
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grid.setAdapter(new StickerAdapter(getContext(), urls));
        // A GestureDetector detects taps, and an ItemClickCallback bound to this fragment and its
        // mode receives them.
        GestureItemTouchListener touchListener = new GestureItemTouchListener();
        touchListener.callback = new ItemClickCallback(this, mode);
        touchListener.gestureDetector = new GestureDetector(getContext(), new GestureSimpleListener());
        grid.addOnItemTouchListener(touchListener);
        return grid;
    }
}
