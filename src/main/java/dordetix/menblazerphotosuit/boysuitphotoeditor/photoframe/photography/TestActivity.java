/*
 * Shows the last saved image: onCreate loads ImageUtils.savedPath, set by Suit_Effect.saveImage,
 * into the IMG view through Glide.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import unnamed.BaseActivity;
import unnamed.ImageUtils;

public class TestActivity extends BaseActivity {
    public ImageView IMG ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        IMG = findViewById(R.id.IMG);
        Glide.with(this).load(ImageUtils.savedPath).into(IMG);
    }
}
