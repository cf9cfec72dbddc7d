/*
 * Shows saved pictures one page at a time. The pager's adapter uses Saved_PhotoSuit.savedPhotos
 * directly and opens at Saved_PhotoSuit.selectedIndex, so Saved_PhotoSuit must have filled that
 * list first.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import unnamed.ViewerClickListener;
import unnamed.PhotoPagerAdapter;

public class Saved_pic_View extends AppCompatActivity {
    public PhotoPagerAdapter adapter;
    public static ViewPager viewPager;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.activity_saved_pic_view);

        this.backButton = findViewById(R.id.Back_btn);
        viewPager = (ViewPager) findViewById(R.id.viewpager_saved_pic);

        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter();
        photoPagerAdapter.photos = Saved_PhotoSuit.savedPhotos;
        photoPagerAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.adapter = photoPagerAdapter;
        viewPager.setAdapter(photoPagerAdapter);
        // setCurrentItem follows setAdapter so the pager has pages to move to.
        viewPager.setCurrentItem(Saved_PhotoSuit.selectedIndex);

        // Back, share, delete and home each get a ViewerClickListener with this activity and a
        // distinct number from 0 to 3.
        this.backButton.setOnClickListener(new ViewerClickListener(this,0));

        findViewById(R.id.share).setOnClickListener(new ViewerClickListener(this,1));

        findViewById(R.id.delete).setOnClickListener(new ViewerClickListener(this,2));

        findViewById(R.id.saved_home).setOnClickListener(new ViewerClickListener(this,3));
    }

}
