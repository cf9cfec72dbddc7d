/*
 * Builds one pager page per FrameItem, with that frame's back and front images loaded by Glide
 * from FrameData's address lists. context, items and inflater are public fields with no
 * constructor to set them, so the caller must fill all three before the pager asks for a count or
 * a page. Each page's view is also its key object, which isViewFromObject and destroyItem rely on.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * BG_Sub_frame's pages: each shows one frame's back and front layers.
 */
public class FramePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList items;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.frame_page, container, false);
        // frameId is parsed as a decimal index, so an id of "4" reads entry 4 of both the back and
        // front lists; a non-numeric id throws NumberFormatException.
        int frame = Integer.parseInt(((FrameItem) items.get(position)).frameId);
        Glide.with(context).load((String) FrameData.backImages.get(frame)).into((ImageView) page.findViewById(R.id.page_back));
        Glide.with(context).load((String) FrameData.frontImages.get(frame)).into((ImageView) page.findViewById(R.id.page_front));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
