package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.CropImageView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

import unnamed.CropMode;
import unnamed.CropToolListener;
import unnamed.CropClickListener;

/**
 * Crop screen. Only one crop option looks selected at a time, and the screen opens in FREE mode
 * with the free option highlighted.
 */
public class BG_Crop_first extends AppCompatActivity {
    public static BG_Crop_first instance;
    public TextView freeText;
    public TextView fitImageText;
    public TextView squareText;
    public TextView circleText;
    public TextView font1Text;
    public TextView font2Text;
    public TextView font3Text;
    public TextView font4Text;
    public TextView font5Text;
    public TextView circleSquareText;
    public ImageView freeImage;
    public ImageView fitImage;
    public ImageView squareImage;
    public ImageView font1Image;
    public ImageView font2Image;
    public ImageView font3Image;
    public ImageView font4Image;
    public ImageView font5Image;
    public ImageView circleImage;
    public ImageView circleSquareImage;
    public Dialog waitingDialog;
    public CropImageView cropImageView;
    /**
     * These two listeners are created once per activity and shared by every view they are attached
     * to below.
     */
    public final CropToolListener cropToolListener = new CropToolListener(this, 3);
    public final CropClickListener cropButtonListener = new CropClickListener(this, 3);

    public BG_Crop_first() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    }

    // Puts every crop option back to its unselected look
    public final void resetSelection() {
        // Every label and icon must be reset here; any one left out would stay highlighted after
        // another option is picked.
        this.freeText.setTextColor(Color.parseColor("#ffffff"));
        this.fitImageText.setTextColor(Color.parseColor("#ffffff"));
        this.squareText.setTextColor(Color.parseColor("#ffffff"));
        this.circleText.setTextColor(Color.parseColor("#ffffff"));
        this.font1Text.setTextColor(Color.parseColor("#ffffff"));
        this.font2Text.setTextColor(Color.parseColor("#ffffff"));
        this.font3Text.setTextColor(Color.parseColor("#ffffff"));
        this.font4Text.setTextColor(Color.parseColor("#ffffff"));
        this.circleSquareText.setTextColor(Color.parseColor("#ffffff"));
        this.font5Text.setTextColor(Color.parseColor("#ffffff"));
        this.freeImage.setImageResource(R.drawable.free);
        this.fitImage.setImageResource(R.drawable.original);
        this.squareImage.setImageResource(R.drawable.square);
        this.font1Image.setImageResource(R.drawable.c3_4);
        this.font2Image.setImageResource(R.drawable.c4_3);
        this.font3Image.setImageResource(R.drawable.c9_16);
        this.font4Image.setImageResource(R.drawable.c16_9);
        this.font5Image.setImageResource(R.drawable.c7_5);
        this.circleImage.setImageResource(R.drawable.circle);
        this.circleSquareImage.setImageResource(R.drawable.circle_square);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // platform throws.
        requestWindowFeature(1);
        // 1024 is FLAG_FULLSCREEN. Passing it as both value and mask turns that one flag on and
        // leaves the others alone.
        getWindow().setFlags(1024, 1024);
        setContentView((int) R.layout.bg_crop_first);
        // Static handle set before the views are looked up. It is also used for the application
        // context in the image load below.
        instance = this;
        this.freeText = (TextView) findViewById(R.id.free);
        // Each label loads the typeface from assets on its own. The asset name must match exactly,
        // or createFromAsset throws.
        this.freeText.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.fitImageText = (TextView) findViewById(R.id.fitimage);
        this.fitImageText.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.squareText = (TextView) findViewById(R.id.square);
        this.squareText.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.circleText = (TextView) findViewById(R.id.circle);
        this.circleText.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.circleSquareText = (TextView) findViewById(R.id.circle_square);
        this.circleSquareText.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.font1Text = (TextView) findViewById(R.id.font1);
        this.font1Text.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.font2Text = (TextView) findViewById(R.id.font2);
        this.font2Text.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.font3Text = (TextView) findViewById(R.id.font3);
        this.font3Text.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.font4Text = (TextView) findViewById(R.id.font4);
        this.font4Text.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.font5Text = (TextView) findViewById(R.id.font5);
        this.font5Text.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.freeImage = (ImageView) findViewById(R.id.img_free);
        this.fitImage = (ImageView) findViewById(R.id.img_fitimage);
        this.squareImage = (ImageView) findViewById(R.id.img_square);
        this.font1Image = (ImageView) findViewById(R.id.img_font1);
        this.font2Image = (ImageView) findViewById(R.id.img_font2);
        this.font3Image = (ImageView) findViewById(R.id.img_font3);
        this.font4Image = (ImageView) findViewById(R.id.img_font4);
        this.font5Image = (ImageView) findViewById(R.id.img_font5);
        this.circleImage = (ImageView) findViewById(R.id.img_circle);
        this.circleSquareImage = (ImageView) findViewById(R.id.img_circle_square);
        // Reset comes first, so that only the free option ends up highlighted.
        resetSelection();
        // #FFCA29 marks the selected option; #ffffff in resetSelection marks the unselected ones.
        this.freeText.setTextColor(Color.parseColor("#FFCA29"));
        this.freeImage.setImageResource(R.drawable.free_a);
        findViewById(R.id.back).setOnClickListener(new CropClickListener(this, 0));
        ((LinearLayout) findViewById(R.id.roted)).setOnClickListener(new CropClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.savedd)).setOnClickListener(new CropClickListener(this, 2));
        this.cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        // All option buttons share one listener instance rather than each getting its own.
        findViewById(R.id.buttonFitImage).setOnClickListener(this.cropButtonListener);
        findViewById(R.id.button1_1).setOnClickListener(this.cropButtonListener);
        findViewById(R.id.button3_4).setOnClickListener(this.cropButtonListener);
        findViewById(R.id.button4_3).setOnClickListener(this.cropButtonListener);
        findViewById(R.id.button9_16).setOnClickListener(this.cropButtonListener);
        findViewById(R.id.button16_9).setOnClickListener(this.cropButtonListener);
        findViewById(R.id.buttonFree).setOnClickListener(this.cropButtonListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this.cropButtonListener);
        findViewById(R.id.buttonCustom).setOnClickListener(this.cropButtonListener);
        findViewById(R.id.buttonCircle).setOnClickListener(this.cropButtonListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(this.cropButtonListener);
        // The starting mode must match the option highlighted above; change both together.
        this.cropImageView.setCropMode(CropMode.FREE);
        // The dialog is built here but not shown. It cannot be cancelled, so the back key does not
        // dismiss it.
        this.waitingDialog = new Dialog(this, R.style.TransparentBackground);
        this.waitingDialog.setContentView(R.layout.waiting_dilog);
        this.waitingDialog.setCancelable(false);
        // Loads the image named by YourApplication.selectedName into the crop view. It runs last,
        // after the view and crop mode are set.
        Glide.with(instance.getApplicationContext()).load(YourApplication.selectedName).into(this.cropImageView);
    }
}
