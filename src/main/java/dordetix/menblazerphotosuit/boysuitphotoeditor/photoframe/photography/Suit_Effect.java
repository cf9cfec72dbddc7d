/*
 * Applies filters, tone changes, stickers and text to the image left in Suit_Editor.editedBitmap,
 * and saves the result as a JPEG. onCreate finds the views and shows the bitmap. It wires the
 * buttons and seek bars to shared listener classes, each told apart by an int code, and fills the
 * sticker list from AssetData.stickerList. It then posts FilterLoadTask to build the filter list
 * once onCreate has returned. The static instance and My_TextActivity.fontSet point at this
 * screen, and onDestroy clears them only if no newer screen has taken them over. saveImage writes
 * the file under the public Pictures folder, stores the bitmap and path in ImageUtils for later
 * screens, and asks for a media scan.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.AssetData;
import unnamed.BaseActivity;
import unnamed.EffectCallback;
import unnamed.EffectClickListener;
import unnamed.EffectHandler;
import unnamed.EffectListener;
import unnamed.EffectSeekBarListener;
import unnamed.FilterLoadTask;
import unnamed.ImageUtils;
import unnamed.MediaScanListener;
import unnamed.StickerAdapter;
import unnamed.StickerTouchListener;

/**
 * The static initializer at the bottom loads the native library when the class is first used.
 */
public class Suit_Effect extends BaseActivity implements EffectCallback {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this screen.
     */
    public static Suit_Effect instance;

    /**
     * Starts as an empty list in each onCreate.
     */
    public ArrayList thumbnailItems;

    public Bitmap filteredBitmap;
    public ImageView backButtonView;

    public RelativeLayout rootLayout;
    public LinearLayout brightnessLayout;
    public RelativeLayout textLayout;
    public SeekBar sizeSeekBar;

    public LinearLayout saturationLayout;

    public SeekBar contrastSeekBar;

    public SeekBar hueSeekBar;

    public SeekBar imageSeekBar;
    public ImageView mainImageView;

    public RelativeLayout saveLayout;
    public ProgressDialog progressDialog;

    public LinearLayout seekBarLayout;

    public SeekBar brightnessSeekBar;

    public SeekBar saturationSeekBar;
    public ImageView overlayView;

    public LinearLayout textButton;
    public RecyclerView stickerList;

    public RecyclerView effectList;

    public LinearLayout doneLayout;

    public LinearLayout stickerButton;
    public LinearLayout saturationButton;

    public LinearLayout contrastButton;
    public LinearLayout filterButton;

    public LinearLayout brightnessButton;

    public LinearLayout hueButton;

    public LinearLayout opacityButton;

    public LinearLayout contrastLayout;

    public LinearLayout hueLayout;

    public EffectHandler effectHandler;

    public Filter filter;

    /**
     * Set by saveImage to the file it writes.
     */
    public File savedFile;

    /**
     * Holds the same bitmap reference as Suit_Editor.editedBitmap, which may be null.
     */
    public Bitmap bitmap;

    /**
     * Writes a JPEG at quality 100 into a folder named by the app_name2 string under Pictures.
     * Each file is named by the current time in milliseconds, for example 12345.jpg, so saves
     * don't overwrite each other. A failed write throws IOException before the scan and toast.
     */
    public static void saveImage(Suit_Effect activity, Bitmap bitmap) throws IOException {
        String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File file = new File(picturesDir + "/" + activity.getResources().getString(R.string.app_name2));
        if (!file.exists()) {
            // Creates any missing parent folders as well.
            file.mkdirs();
        }
        activity.savedFile = new File(file, System.currentTimeMillis() + ".jpg");
        OutputStream fileOutputStream = new FileOutputStream(activity.savedFile);
        Log.e("edittt", "---image----" + activity.savedFile);
        // ImageUtils keeps this bitmap and path for other screens; TestActivity loads the image
        // from savedPath.
        ImageUtils.savedBitmap = bitmap;
        ImageUtils.savedPath = String.valueOf(activity.savedFile);
        boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.close();
        // compress returns false when it can't write, and that is turned into an IOException here.
        if (!written) {
            throw new IOException("Could not write " + activity.savedFile);
        }
        // The scan is asked for once the file is whole.
        MediaScannerConnection.scanFile(activity, new String[]{activity.savedFile.toString()}, null, new MediaScanListener(2, activity));
        Toast.makeText(activity, "Saved Successfully", Toast.LENGTH_LONG).show();
    }

    /**
     * Back only finishes this screen, with no prompt.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.suit_efffect);
        instance = this;
        this.thumbnailItems = new ArrayList();
        TextView brightnessText = (TextView) findViewById(R.id.txtbrightness);
        TextView saturationText = (TextView) findViewById(R.id.txtsaturation);
        TextView contrastText = (TextView) findViewById(R.id.txtcontrast);
        TextView hueText = (TextView) findViewById(R.id.txthue);
        TextView imageText = (TextView) findViewById(R.id.txtimage);
        TextView backgroundText = (TextView) findViewById(R.id.txtbackground);
        this.mainImageView = (ImageView) findViewById(R.id.MainImage);
        this.imageSeekBar = (SeekBar) findViewById(R.id.image_seekbar);
        this.sizeSeekBar = (SeekBar) findViewById(R.id.size_seekbar);
        this.filterButton = (LinearLayout) findViewById(R.id.btn_img_filter);
        this.stickerButton = (LinearLayout) findViewById(R.id.btn_img_sticker);
        this.brightnessButton = (LinearLayout) findViewById(R.id.btn_img_brightness);
        this.saturationButton = (LinearLayout) findViewById(R.id.btn_img_saturation);
        this.opacityButton = (LinearLayout) findViewById(R.id.btn_img_opacity);
        this.contrastButton = (LinearLayout) findViewById(R.id.btn_img_contrast);
        this.hueButton = (LinearLayout) findViewById(R.id.btn_img_hue);
        this.textButton = (LinearLayout) findViewById(R.id.btn_img_text);
        this.backButtonView = (ImageView) findViewById(R.id.back_btn);
        this.overlayView = (ImageView) findViewById(R.id.overlay);
        this.doneLayout = (LinearLayout) findViewById(R.id.Done);
        this.saveLayout = (RelativeLayout) findViewById(R.id.savelayout);
        this.seekBarLayout = (LinearLayout) findViewById(R.id.seekbarlayout);
        this.textLayout = (RelativeLayout) findViewById(R.id.txt);
        this.stickerList = (RecyclerView) findViewById(R.id.sticker_list_view);
        this.rootLayout = (RelativeLayout) findViewById(R.id.rootRelative);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.sk_britness);
        this.saturationSeekBar = (SeekBar) findViewById(R.id.sb_struation);
        this.contrastSeekBar = (SeekBar) findViewById(R.id.sb_contrast);
        this.hueSeekBar = (SeekBar) findViewById(R.id.sb_hue);
        this.brightnessLayout = (LinearLayout) findViewById(R.id.lout_brightness);
        this.saturationLayout = (LinearLayout) findViewById(R.id.lout_saturation);
        this.contrastLayout = (LinearLayout) findViewById(R.id.lout_contrast);
        this.hueLayout = (LinearLayout) findViewById(R.id.lout_hue);
        this.effectList = (RecyclerView) findViewById(R.id.effect_list_view);
        // A null bitmap is only logged, and the image view stays empty.
        this.bitmap = Suit_Editor.editedBitmap;
        this.effectList.setVisibility(View.VISIBLE);
        Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.setContentView(R.layout.dialog);
        if (this.bitmap != null) {
            this.mainImageView.setImageBitmap(this.bitmap);
        } else {
            Log.e("imagepath nulll", "--");
        }
        // Each button's action is chosen by the int code given to EffectClickListener, 0 to 10
        // across this screen.
        this.backButtonView.setOnClickListener(new EffectClickListener(this, 3));
        this.saveLayout.setOnClickListener(new EffectClickListener(this, 4));
        this.doneLayout.setOnClickListener(new EffectClickListener(this, 5));
        this.textButton.setOnClickListener(new EffectClickListener(this, 6));
        this.stickerList.setAdapter(new StickerAdapter(this, AssetData.stickerList));
        this.stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.stickerList.addOnItemTouchListener(new StickerTouchListener(this, new EffectListener(this)));
        this.stickerButton.setOnClickListener(new EffectClickListener(this, 7));
        this.filterButton.setOnClickListener(new EffectClickListener(this, 8));
        this.brightnessButton.setOnClickListener(new EffectClickListener(this, 9));
        this.saturationButton.setOnClickListener(new EffectClickListener(this, 10));
        this.contrastButton.setOnClickListener(new EffectClickListener(this, 0));
        this.hueButton.setOnClickListener(new EffectClickListener(this, 1));
        this.opacityButton.setOnClickListener(new EffectClickListener(this, 2));
        // The four tone bars start at 0, and the image and size bars start at 125, before their
        // listeners are attached.
        this.contrastSeekBar.setProgress(0);
        this.contrastSeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 0));
        this.hueSeekBar.setProgress(0);
        this.hueSeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 1));
        this.saturationSeekBar.setProgress(0);
        this.saturationSeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 2));
        this.brightnessSeekBar.setProgress(0);
        this.brightnessSeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 3));
        this.imageSeekBar.setProgress(125);
        this.imageSeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 4));
        this.sizeSeekBar.setProgress(125);
        this.sizeSeekBar.setOnSeekBarChangeListener(new EffectSeekBarListener(this, 5));
        // The filter list is built only when the main image view was found.
        if (this.mainImageView == null) {
            Toast.makeText(this, "select Image First", Toast.LENGTH_SHORT).show();
        } else {
            LinearLayoutManager effectLayoutManager = new LinearLayoutManager(this);
            effectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            effectLayoutManager.scrollToPosition(0);
            this.effectList.setLayoutManager(effectLayoutManager);
            this.effectList.setHasFixedSize(true);
            // Posting defers the thumbnail build until after onCreate returns, on the same main
            // thread.
            new Handler().post(new FilterLoadTask(this, getApplication()));
        }
        // The text screen reaches this editor through this static callback until onDestroy clears
        // it.
        My_TextActivity.fontSet = new EffectListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The statics let go of this screen once it is gone, unless a newer one holds them.
        if (instance == this) {
            instance = null;
            My_TextActivity.fontSet = null;
        }
    }

    static {
        // Loads the native library that the photo filter classes call into; it runs once, before
        // the class is first used.
        System.loadLibrary("NativeImageProcessor");
    }
}
