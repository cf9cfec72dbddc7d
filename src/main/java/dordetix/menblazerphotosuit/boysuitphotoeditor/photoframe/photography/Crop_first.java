/*
 * Crop screen for the picture at YourApplication.selectedName, which Glide loads into a
 * CropImageView set to CropMode.FREE. Ten option rows, each a TextView with a matching ImageView,
 * show which crop shape is chosen. resetIcons clears all of them, and onCreate then marks the free
 * row with #FFCA29 text and its free_a icon. Eleven buttons, the crop shapes plus rotate-right,
 * share one CropClickListener with code 3. Back, rotate and done get their own listeners with
 * codes 0, 1 and 2. The activity keeps itself in the static instance field, which EraseActivity
 * reads to finish this screen.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.CropImageView;

import unnamed.CropListener;
import unnamed.CropMode;
import unnamed.CropClickListener;

public class Crop_first extends AppCompatActivity {

    /**
     * One shared instance with code 3, created when the activity is constructed. It is attached to
     * all eleven buttons once the crop view has been found.
     */
    public final CropClickListener cropClickListener = new CropClickListener(Crop_first.this, 3);
    public TextView free, fitimage, square, circle, circleSquare;
    /**
     * The ratio labels are found by the ids font1 to font5, in the order 3:4, 4:3, 9:16, 16:9 and
     * 7:5.
     */
    public TextView ratio3_4, ratio4_3, ratio9_16, ratio16_9, ratio7_5;
    /**
     * Each icon pairs with the label of the same option. The ratio icons use the ids img_font1 to
     * img_font5 in the same order as the labels.
     */
    public ImageView img_free, img_fitImage, img_square, img_ratio3_4, img_ratio4_3, img_ratio9_16, img_ratio16_9, img_ratio7_5, img_circle, img_circleSquare;
    public Dialog waitingDialog;
    public static Crop_first instance;
    public CropImageView cropImageView;
    /**
     * Built with code 6 when the activity is constructed; onCreate does not attach it to any view.
     */
    public final CropListener cropBitmapListener = new CropListener(Crop_first.this, 6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.crop_first);
        instance =this;
        free = findViewById(R.id.free);
        // Each label loads its own Typeface from the asset, although all ten use the same font
        // file.
        free.setTypeface(Typeface.createFromAsset(Crop_first.this.getAssets(),
                "Nexa Light.otf"));
        fitimage = findViewById(R.id.fitimage);
        fitimage.setTypeface(Typeface.createFromAsset(Crop_first.this.getAssets(),
                "Nexa Light.otf"));
        square = findViewById(R.id.square);
        square.setTypeface(Typeface.createFromAsset(Crop_first.this.getAssets(),
                "Nexa Light.otf"));
        circle = findViewById(R.id.circle);
        circle.setTypeface(Typeface.createFromAsset(Crop_first.this.getAssets(),
                "Nexa Light.otf"));
        circleSquare = findViewById(R.id.circle_square);
        circleSquare.setTypeface(Typeface.createFromAsset(Crop_first.this.getAssets(),
                "Nexa Light.otf"));

        ratio3_4 = findViewById(R.id.font1);
        ratio3_4.setTypeface(Typeface.createFromAsset(Crop_first.this.getAssets(),
                "Nexa Light.otf"));
        ratio4_3 = findViewById(R.id.font2);
        ratio4_3.setTypeface(Typeface.createFromAsset(Crop_first.this.getAssets(),
                "Nexa Light.otf"));
        ratio9_16 = findViewById(R.id.font3);
        ratio9_16.setTypeface(Typeface.createFromAsset(Crop_first.this.getAssets(),
                "Nexa Light.otf"));
        ratio16_9 = findViewById(R.id.font4);
        ratio16_9.setTypeface(Typeface.createFromAsset(Crop_first.this.getAssets(),
                "Nexa Light.otf"));
        ratio7_5 = findViewById(R.id.font5);
        ratio7_5.setTypeface(Typeface.createFromAsset(Crop_first.this.getAssets(),
                "Nexa Light.otf"));

        img_free = (ImageView) findViewById(R.id.img_free);
        img_fitImage = (ImageView) findViewById(R.id.img_fitimage);
        img_square = (ImageView) findViewById(R.id.img_square);
        img_ratio3_4 = (ImageView) findViewById(R.id.img_font1);
        img_ratio4_3 = (ImageView) findViewById(R.id.img_font2);
        img_ratio9_16 = (ImageView) findViewById(R.id.img_font3);
        img_ratio16_9 = (ImageView) findViewById(R.id.img_font4);
        img_ratio7_5 = (ImageView) findViewById(R.id.img_font5);
        img_circle = (ImageView) findViewById(R.id.img_circle);
        img_circleSquare = (ImageView) findViewById(R.id.img_circle_square);

        // Must run after all twenty label and icon views are found, or resetIcons throws a
        // NullPointerException on the first unassigned view.
        resetIcons();
        // The free option is marked to match the CropMode.FREE set on the crop view further down.
        free.setTextColor(Color.parseColor("#FFCA29"));
        img_free.setImageResource(R.drawable.free_a);

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new CropClickListener(Crop_first.this, 0));
        LinearLayout ll_rotate = (LinearLayout) findViewById(R.id.roted);
        ll_rotate.setOnClickListener(new CropClickListener(Crop_first.this, 1));
        LinearLayout ll_done = (LinearLayout) findViewById(R.id.savedd);
        ll_done.setOnClickListener(new CropClickListener(Crop_first.this, 2));

        // Found before the buttons are wired and before Glide loads into it.
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        this.findViewById(R.id.buttonFitImage).setOnClickListener(cropClickListener);
        this.findViewById(R.id.button1_1).setOnClickListener(cropClickListener);
        this.findViewById(R.id.button3_4).setOnClickListener(cropClickListener);
        this.findViewById(R.id.button4_3).setOnClickListener(cropClickListener);
        this.findViewById(R.id.button9_16).setOnClickListener(cropClickListener);
        this.findViewById(R.id.button16_9).setOnClickListener(cropClickListener);
        this.findViewById(R.id.buttonFree).setOnClickListener(cropClickListener);
        this.findViewById(R.id.buttonRotateRight).setOnClickListener(cropClickListener);
        this.findViewById(R.id.buttonCustom).setOnClickListener(cropClickListener);
        this.findViewById(R.id.buttonCircle).setOnClickListener(cropClickListener);
        this.findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(cropClickListener);
        cropImageView.setCropMode(CropMode.FREE);


        // Prepared but not shown here. Being non-cancelable, it can't be closed with the back key
        // once shown.
        waitingDialog = new Dialog(Crop_first.this, R.style.TransparentBackground);
        waitingDialog.setContentView(R.layout.waiting_dilog);
        waitingDialog.setCancelable(false);

        // Glide is bound to the application context rather than to the activity, so the request is
        // not tied to this screen's lifecycle.
        Glide.with(instance.getApplicationContext()).load(YourApplication.selectedName).into(cropImageView);



    }

    /**
     * Restores all ten options to white text and their default icons. A caller then highlights one
     * option, so only one stays marked. The ratio labels pair with the c3_4, c4_3, c9_16, c16_9 and
     * c7_5 icons.
     */
    public final void resetIcons() {
        free.setTextColor(Color.parseColor("#ffffff"));
        fitimage.setTextColor(Color.parseColor("#ffffff"));
        square.setTextColor(Color.parseColor("#ffffff"));
        ratio3_4.setTextColor(Color.parseColor("#ffffff"));
        ratio4_3.setTextColor(Color.parseColor("#ffffff"));
        ratio9_16.setTextColor(Color.parseColor("#ffffff"));
        ratio16_9.setTextColor(Color.parseColor("#ffffff"));
        ratio7_5.setTextColor(Color.parseColor("#ffffff"));
        circle.setTextColor(Color.parseColor("#ffffff"));
        circleSquare.setTextColor(Color.parseColor("#ffffff"));

        img_free.setImageResource(R.drawable.free);
        img_fitImage.setImageResource(R.drawable.original);
        img_square.setImageResource(R.drawable.square);
        img_ratio3_4.setImageResource(R.drawable.c3_4);
        img_ratio4_3.setImageResource(R.drawable.c4_3);
        img_ratio9_16.setImageResource(R.drawable.c9_16);
        img_ratio16_9.setImageResource(R.drawable.c16_9);
        img_ratio7_5.setImageResource(R.drawable.c7_5);
        img_circle.setImageResource(R.drawable.circle);
        img_circleSquare.setImageResource(R.drawable.circle_square);
    }

}
