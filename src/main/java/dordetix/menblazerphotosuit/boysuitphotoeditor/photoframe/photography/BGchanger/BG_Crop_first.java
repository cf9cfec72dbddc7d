/*
 * Sets up a full-screen crop screen. It binds the labels and icons of ten crop options, marks the
 * free option as chosen, and loads the image named by YourApplication.selectedName into a
 * CropImageView through Glide. Clicks are handled by CropClickListener objects, each built with
 * this activity and an int code. The views with ids back, roted and savedd get codes 0, 1 and 2,
 * and one shared listener with code 3 serves every crop button. resetSelection touches twenty
 * views, so it works only after onCreate has bound them.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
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

public class BG_Crop_first extends AppCompatActivity {
    /**
     * Set in onCreate before the Glide load, which reads it back to get the application context.
     */
    public static BG_Crop_first instance;
    public TextView freeText;
    public TextView fitImageText;
    public TextView squareText;
    public TextView circleText;
    public TextView ratio3_4Text;
    public TextView ratio4_3Text;
    public TextView ratio9_16Text;
    public TextView ratio16_9Text;
    public TextView ratio7_5Text;
    public TextView circleSquareText;
    public ImageView freeImage;
    public ImageView fitImage;
    public ImageView squareImage;
    public ImageView ratio3_4Image;
    public ImageView ratio4_3Image;
    public ImageView ratio9_16Image;
    public ImageView ratio16_9Image;
    public ImageView ratio7_5Image;
    public ImageView circleImage;
    public ImageView circleSquareImage;
    /**
     * Built in onCreate and made non-cancelable, so the back key cannot dismiss it, but onCreate
     * never shows it.
     */
    public Dialog waitingDialog;
    public CropImageView cropImageView;
    /**
     * Field initializers run before onCreate, so both listeners are built while every view field
     * here is still null.
     */
    public final CropToolListener cropToolListener = new CropToolListener(this, 3);
    /**
     * One object is attached to eleven crop buttons, so it can only tell them apart by the View
     * passed to onClick.
     */
    public final CropClickListener cropButtonListener = new CropClickListener(this, 3);

    // Puts every crop option back to its unselected look
    public final void resetSelection() {
        // Every label is set to white, and onCreate then recolours only the chosen one.
        this.freeText.setTextColor(Color.parseColor("#ffffff"));
        this.fitImageText.setTextColor(Color.parseColor("#ffffff"));
        this.squareText.setTextColor(Color.parseColor("#ffffff"));
        this.circleText.setTextColor(Color.parseColor("#ffffff"));
        this.ratio3_4Text.setTextColor(Color.parseColor("#ffffff"));
        this.ratio4_3Text.setTextColor(Color.parseColor("#ffffff"));
        this.ratio9_16Text.setTextColor(Color.parseColor("#ffffff"));
        this.ratio16_9Text.setTextColor(Color.parseColor("#ffffff"));
        this.circleSquareText.setTextColor(Color.parseColor("#ffffff"));
        this.ratio7_5Text.setTextColor(Color.parseColor("#ffffff"));
        // Each icon goes back to its plain drawable, while the chosen look uses a variant such as
        // free_a.
        this.freeImage.setImageResource(R.drawable.free);
        this.fitImage.setImageResource(R.drawable.original);
        this.squareImage.setImageResource(R.drawable.square);
        this.ratio3_4Image.setImageResource(R.drawable.c3_4);
        this.ratio4_3Image.setImageResource(R.drawable.c4_3);
        this.ratio9_16Image.setImageResource(R.drawable.c9_16);
        this.ratio16_9Image.setImageResource(R.drawable.c16_9);
        this.ratio7_5Image.setImageResource(R.drawable.c7_5);
        this.circleImage.setImageResource(R.drawable.circle);
        this.circleSquareImage.setImageResource(R.drawable.circle_square);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the flag as both value and mask turns that one flag on and leaves the others
        // alone.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bg_crop_first);
        instance = this;
        this.freeText = (TextView) findViewById(R.id.free);
        // createFromAsset is called once per label, so ten separate Typeface objects are built
        // from the same asset file.
        this.freeText.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.fitImageText = (TextView) findViewById(R.id.fitimage);
        this.fitImageText.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.squareText = (TextView) findViewById(R.id.square);
        this.squareText.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.circleText = (TextView) findViewById(R.id.circle);
        this.circleText.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.circleSquareText = (TextView) findViewById(R.id.circle_square);
        this.circleSquareText.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        // The ids font1 to font5 are bound in order to the fields named 3_4, 4_3, 9_16, 16_9 and
        // 7_5, so keep this mapping when editing the layout.
        this.ratio3_4Text = (TextView) findViewById(R.id.font1);
        this.ratio3_4Text.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.ratio4_3Text = (TextView) findViewById(R.id.font2);
        this.ratio4_3Text.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.ratio9_16Text = (TextView) findViewById(R.id.font3);
        this.ratio9_16Text.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.ratio16_9Text = (TextView) findViewById(R.id.font4);
        this.ratio16_9Text.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.ratio7_5Text = (TextView) findViewById(R.id.font5);
        this.ratio7_5Text.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.freeImage = (ImageView) findViewById(R.id.img_free);
        this.fitImage = (ImageView) findViewById(R.id.img_fitimage);
        this.squareImage = (ImageView) findViewById(R.id.img_square);
        this.ratio3_4Image = (ImageView) findViewById(R.id.img_font1);
        this.ratio4_3Image = (ImageView) findViewById(R.id.img_font2);
        this.ratio9_16Image = (ImageView) findViewById(R.id.img_font3);
        this.ratio16_9Image = (ImageView) findViewById(R.id.img_font4);
        this.ratio7_5Image = (ImageView) findViewById(R.id.img_font5);
        this.circleImage = (ImageView) findViewById(R.id.img_circle);
        this.circleSquareImage = (ImageView) findViewById(R.id.img_circle_square);
        // Everything is reset first and then free is highlighted, so exactly one option looks
        // chosen when the screen opens.
        resetSelection();
        this.freeText.setTextColor(Color.parseColor("#FFCA29"));
        this.freeImage.setImageResource(R.drawable.free_a);
        // The back view gets its own listener with code 0, apart from the shared crop-button
        // listener.
        findViewById(R.id.back).setOnClickListener(new CropClickListener(this, 0));
        ((LinearLayout) findViewById(R.id.roted)).setOnClickListener(new CropClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.savedd)).setOnClickListener(new CropClickListener(this, 2));
        // Bound after the click listeners are attached but before setCropMode and the Glide load,
        // both of which need it to be non-null.
        this.cropImageView = (CropImageView) findViewById(R.id.cropImageView);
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
        // FREE matches the option highlighted above, so if the starting mode changes, the
        // highlight must change with it.
        this.cropImageView.setCropMode(CropMode.FREE);
        this.waitingDialog = new Dialog(this, R.style.TransparentBackground);
        this.waitingDialog.setContentView(R.layout.waiting_dilog);
        this.waitingDialog.setCancelable(false);
        // Passing the application context ties this Glide request to the application's lifecycle
        // rather than this activity's, so stopping the activity does not cancel it.
        Glide.with(instance.getApplicationContext()).load(YourApplication.selectedName).into(this.cropImageView);
    }
}
