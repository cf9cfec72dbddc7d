/*
 * Final screen that loads YourApplication.sharedBitmap, which Change_Background.saveImage sets,
 * into the large image view with Glide. Five image views share DonePhotoClickListener, told apart
 * by codes 0 to 4: the picture, make new, share, home and back.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import unnamed.DonePhotoClickListener;

public class Done_Photo extends AppCompatActivity {

    public ImageView doneImg, sharebtn, makeNew, backbtn, iv_home;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.last_save);

        doneImg = this.findViewById(R.id.IMG);
        sharebtn = this.findViewById(R.id.shar_pic);
        makeNew = this.findViewById(R.id.make_new);
        Glide.with(Done_Photo.this).load(YourApplication.sharedBitmap).into(doneImg);
        iv_home = this.findViewById(R.id.HOME);
        backbtn=this.findViewById(R.id.back);
        doneImg.setOnClickListener(new DonePhotoClickListener(this, 0));
        makeNew.setOnClickListener(new DonePhotoClickListener(this, 1));
        sharebtn.setOnClickListener(new DonePhotoClickListener(this, 2));
        iv_home.setOnClickListener(new DonePhotoClickListener(this, 3));
        backbtn.setOnClickListener(new DonePhotoClickListener(this, 4));
    }

    /**
     * Only finishes this screen, without calling the superclass method.
     */
    @Override
    public final void onBackPressed()
    {
        finish();
    }


}
