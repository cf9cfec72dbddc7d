/*
 * Supplies one ViewPager page per saved picture. Each page is an inflated layout whose image Glide
 * loads from the item's file path. photos and inflater must be set before the pager asks for
 * pages.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * Full-screen pages over the saved pictures.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public ArrayList<SavedPhotoItem> photos;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so identity is the
        // match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.saved_pic_page, container, false);
        // The Glide load is asynchronous, so the page is added before its picture appears.
        Glide.with(container.getContext()).load(new File(photos.get(position).path)).into((ImageView) page.findViewById(R.id.saved_pic));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt after a delete, so none keeps a stale picture.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
