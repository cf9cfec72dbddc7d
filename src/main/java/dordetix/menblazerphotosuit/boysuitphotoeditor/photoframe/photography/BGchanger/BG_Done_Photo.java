/*
 * Shows the finished picture from YourApplication.sharedBitmap full-screen. Five image views are
 * wired to DoneClickListener, each built with this activity and a code: result image 0, make-new
 * 1, share 2, home 3 and back 4. The back key only finishes this screen.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

import unnamed.DoneClickListener;

public class BG_Done_Photo extends AppCompatActivity {
    public ImageView resultImage;
    public ImageView homeButton;
    public ImageView backButton;
    public ImageView shareButton;
    public ImageView makeNewButton;

    @Override
    public final void onBackPressed() {
        // super is not called, so the back key just closes this activity.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bg_last_save);
        this.resultImage = (ImageView) findViewById(R.id.IMG);
        this.shareButton = (ImageView) findViewById(R.id.shar_pic);
        this.makeNewButton = (ImageView) findViewById(R.id.make_new);
        // DiskCacheStrategy.NONE skips Glide's disk cache for this load, so a newer result is
        // never read from an older file on disk. The memory cache is not turned off by this
        // option.
        Glide.with(this).load(YourApplication.sharedBitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(this.resultImage);
        this.homeButton = (ImageView) findViewById(R.id.HOME);
        this.backButton = (ImageView) findViewById(R.id.back);
        // The result image itself is clickable and gets code 0, separate from the four buttons
        // below.
        this.resultImage.setOnClickListener(new DoneClickListener(this, 0));
        this.makeNewButton.setOnClickListener(new DoneClickListener(this, 1));
        this.shareButton.setOnClickListener(new DoneClickListener(this, 2));
        this.homeButton.setOnClickListener(new DoneClickListener(this, 3));
        this.backButton.setOnClickListener(new DoneClickListener(this, 4));
    }
}
