/*
 * Composes the user's photo between a back and a front frame image and lets them edit it with
 * stickers, color and brightness/contrast controls, then save the result. onCreate sizes the
 * canvas to the screen width, loads the back and front images for the frame selected in
 * BG_All_Frame and FrameData, takes the photo from YourApplication.resultBitmap, and hands every
 * click, grid tap, seek and touch to a listener object built from this activity and an integer
 * code. Several views, the edited bitmap and the activity itself sit in static fields, so code
 * holding no reference can still reach them. A back press first closes any open picker and only
 * then asks whether to close the editor. Static helpers supply two-finger distance and angle,
 * write a bitmap as a JPEG under the public Pictures directory, and build a color-picker dialog
 * from a wheel, a lightness bar and an alpha bar.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

import unnamed.AlphaBar;
import unnamed.BannerAdHelper;
import unnamed.ColorOkClickListener;
import unnamed.ColorPickerAttrs;
import unnamed.ColorPickerCallback;
import unnamed.ColorPickerHolder;
import unnamed.ColorSelectedCallback;
import unnamed.ColorWheelView;
import unnamed.DelayedStartTask;
import unnamed.DialogNoListener;
import unnamed.DialogYesListener;
import unnamed.DismissClickListener;
import unnamed.EditStateHolder;
import unnamed.EditorClickListener;
import unnamed.EditorItemClickListener;
import unnamed.EditorSeekBarListener;
import unnamed.EditorState;
import unnamed.FrameData;
import unnamed.FrameItem;
import unnamed.ImageTouchListener;
import unnamed.LightnessBar;
import unnamed.PaintBuilder;
import unnamed.PaintHolder;
import unnamed.PanelController;
import unnamed.RendererFactory;
import unnamed.ScanCompletedListener;
import unnamed.SeekBarNoOpListener;
import unnamed.StickerOperationListener;
import unnamed.StickerView;
import unnamed.StringUtils;
import unnamed.SuitGridAdapter;
import unnamed.SuitPagerAdapter;
import unnamed.WheelRenderer;

/**
 * Every view field is bound in onCreate, so the other methods assume onCreate has already run on
 * this instance.
 */
public class BG_Editor extends AppCompatActivity {
    /**
     * These statics are reassigned by each new editor in onCreate, so they always describe the
     * most recently created instance.
     */
    public static ImageView originalPicImage;
    public static Bitmap editBitmap;
    public static ImageView backPicView;
    public static ImageView frontPicView;
    public static RecyclerView stickerRecyclerView;
    /**
     * onResume puts this sticker back into edit mode, and addStickerView takes it out of edit mode
     * when a new sticker arrives.
     */
    public static EditStateHolder lastActiveSticker;
    public static LinearLayout colorsLayout;
    public static TabLayout stickerTabLayout;
    public static ViewPager stickerViewPager;
    /**
     * Set in onCreate before any listener is created, so listeners built there find it already
     * filled in.
     */
    public static BG_Editor thisInstance;
    public static Dialog waitingDialog;
    public SeekBar alphaSeekBar;
    public ImageView textButton;
    public RelativeLayout mainLayout;
    public ImageView faceColorButton;
    public EditorState editorState;
    public RelativeLayout topPanel;
    public ImageView previewImage;
    public RelativeLayout containerLayout;
    public SeekBar hueSeekBar;
    public SeekBar shadowSeekBar;
    public SeekBar blurSeekBar;
    public RelativeLayout overlayLayout;
    public GridView frameGridView;
    public PanelController panelController;
    /**
     * The sticker most recently added by addStickerView, the one left in edit mode.
     */
    public StickerView lastTouchedSticker;
    public ImageView selectedImage;
    public ListView optionsListView;
    /**
     * Assigned by saveBitmapToGallery to the JPEG it is writing, before any bytes are written.
     */
    public File newfile;
    public LinearLayout selectGalleryLayout;
    public LinearLayout changeFrameLayout;
    public float scaleDis;
    public LinearLayout eraseLayout;
    public LinearLayout gridLayout;
    public LinearLayout layoutSticker;
    public LinearLayout gridCancelLayout;
    public LinearLayout textLayout;
    public LinearLayout stickerPanelLayout;
    public LinearLayout faceColorLayout;
    public ImageView backgroundIcon;
    public LinearLayout saveLayout;
    public ImageView brightnessIcon;
    /**
     * Raw list; addStickerView appends each StickerView it creates, in creation order.
     */
    public ArrayList mStickerList;
    public ImageView contrastIcon;
    public RelativeLayout screenLayout;
    public ImageView saturationIcon;
    /**
     * Canvas height in pixels, derived from pWidth in onCreate.
     */
    public int frameHeight;
    public ImageView resetIcon;
    public SeekBar seekBrightness;
    public RelativeLayout brightnessPanel;
    public SeekBar seekContrast;
    public RelativeLayout contrastPanel;
    public SeekBar seekSaturation;
    public RelativeLayout saturationPanel;
    public ImageButton resetSeekButton;
    public RelativeLayout bottomPanel;
    public SuitGridAdapter frameGridAdapter;
    public RelativeLayout stickerPanel;
    public ShimmerFrameLayout loadAdView;
    public RelativeLayout textPanel;
    /**
     * Screen width in pixels, read once in onCreate; stickers, the photo and the frame layout are
     * all sized from it.
     */
    public int pWidth;
    public RelativeLayout middlePanel;
    public ImageView backButton;
    public RelativeLayout colorPanel;
    public ImageView changeFrameButton;
    public ImageView selectedIcon;
    public ImageView stickerButton;
    /**
     * Touch gesture state, kept between events; spacing and rotation below give the two-finger
     * distance and angle. touchMode starts at 0 and scaleFactor at 1.0, meaning no scaling yet.
     */
    public float[] matrixValues = null;
    public final Matrix matrix = new Matrix();
    public final PointF startPoint = new PointF();
    public int touchMode = 0;
    public float scaleFactor = 1.0F;
    public final Matrix savedMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    public final ArrayList imageViews = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Paints the status bar black.
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        setContentView(R.layout.bg_editor);

        // The canvas is about 7:6 tall. For a 1080 px wide screen, 1080 × 1.166666 = 1259.99928,
        // which rounds to 1260 px high.
        pWidth = getWindowManager().getDefaultDisplay().getWidth();
        frameHeight = (int) Math.round(pWidth * 1.166666);

        mStickerList = new ArrayList<>();
        thisInstance = this;
        // Resets the shared ad counter each time an editor opens.
        YourApplication.adsShownCount = 0;
        // onCreate already runs on the UI thread, so runOnUiThread runs the task at once rather
        // than queueing it.
        runOnUiThread(new DelayedStartTask(this, 4));
        loadAdView = (ShimmerFrameLayout) findViewById(R.id.ShimmerLayout2b);
        // The shimmer view is passed along with the banner container so the helper can manage it
        // while the ad loads.
        BannerAdHelper.loadBanner(this, (LinearLayout) findViewById(R.id.Bannerad_editor), loadAdView);
        gridLayout = (LinearLayout) findViewById(R.id.gride_lay);
        gridCancelLayout = (LinearLayout) findViewById(R.id.grid_cancle);
        // Not cancelable, so back presses and outside touches cannot dismiss the waiting dialog.
        waitingDialog = new Dialog(this, R.style.TransparentBackground);
        waitingDialog.setContentView(R.layout.waiting_dilog);
        waitingDialog.setCancelable(false);
        selectGalleryLayout = (LinearLayout) findViewById(R.id.select_gallery);
        changeFrameLayout = (LinearLayout) findViewById(R.id.Change_frame);
        eraseLayout = (LinearLayout) findViewById(R.id.Erase);
        layoutSticker = (LinearLayout) findViewById(R.id.Sticker);
        textLayout = (LinearLayout) findViewById(R.id.btnn_txt);

        waitingDialog = new Dialog(this, R.style.TransparentBackground);
        waitingDialog.setContentView(R.layout.waiting_dilog);
        waitingDialog.setCancelable(false);
        backPicView = (ImageView) findViewById(R.id.back_pic);
        frontPicView = (ImageView) findViewById(R.id.front_pic);
        backButton = (ImageView) findViewById(R.id.back_btn);
        ImageView galleryIcon = (ImageView) findViewById(R.id.img_select_gallery);
        changeFrameButton = (ImageView) findViewById(R.id.img_Change_frame);
        ImageView eraseIcon = (ImageView) findViewById(R.id.img_Erase);
        stickerButton = (ImageView) findViewById(R.id.img_Sticker);
        textButton = (ImageView) findViewById(R.id.img_btnn_txt);
        faceColorButton = (ImageView) findViewById(R.id.img_FaceColor);
        // Sets the four tool buttons to their default icons, then gives the frame button its
        // alternate drawable.
        resetIconImages();
        changeFrameButton.setImageResource(R.drawable.iconbg_framea);
        // The selected frame's id string is parsed to an int and used as one shared index into
        // both image lists, so the back and front images always come from the same position. A
        // non-numeric id throws NumberFormatException, and an index past either list throws
        // IndexOutOfBoundsException.
        int frameNumber = Integer.parseInt(((FrameItem) BG_All_Frame.frameList.get(FrameData.selectedIndex)).frameId);
        // Glide loads asynchronously, so both frame views fill in after onCreate returns.
        Glide.with(this).load((String) FrameData.backImages.get(frameNumber)).into(backPicView);
        Glide.with(this).load((String) FrameData.frontImages.get(frameNumber)).into(frontPicView);
        colorsLayout = (LinearLayout) findViewById(R.id.colors_linearlayout);
        faceColorLayout = (LinearLayout) findViewById(R.id.FaceColor);
        saveLayout = (LinearLayout) findViewById(R.id.Save_bg);
        resetSeekButton = (ImageButton) findViewById(R.id.reset_seek_button);
        stickerPanelLayout = (LinearLayout) findViewById(R.id.Lout_sticker);
        stickerTabLayout = (TabLayout) findViewById(R.id.tablayoutSticker);
        stickerViewPager = (ViewPager) findViewById(R.id.viewpagerSticker);
        stickerTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Tabs scroll instead of being squeezed to the screen width.
        stickerTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds the tabs from this adapter's pages, and setCurrentItem then
        // opens the tab at BG_All_Frame.frameIndex.
        SuitPagerAdapter pagerAdapter = new SuitPagerAdapter(getSupportFragmentManager(), 3);
        stickerViewPager.setAdapter(pagerAdapter);
        stickerTabLayout.setupWithViewPager(stickerViewPager);
        stickerViewPager.setCurrentItem(BG_All_Frame.frameIndex);
        seekBrightness = (SeekBar) findViewById(R.id.brightseek);
        seekContrast = (SeekBar) findViewById(R.id.contrastseek);
        seekSaturation = (SeekBar) findViewById(R.id.saturationseek);
        screenLayout = (RelativeLayout) findViewById(R.id.screentsott);
        // The params object is changed in place. This works because the first layout pass has not
        // run yet.
        ViewGroup.LayoutParams layoutParams = screenLayout.getLayoutParams();
        layoutParams.width = pWidth;
        layoutParams.height = frameHeight;
        frameGridView = (GridView) findViewById(R.id.grid_suit2);
        // An empty suit list leaves the grid with no adapter, and so with no items.
        ArrayList items = FrameData.suitImages;
        if (items.size() > 0) {
            frameGridAdapter = new SuitGridAdapter(0);
            frameGridAdapter.context = this;
            frameGridAdapter.items = items;
            frameGridAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            frameGridView.setAdapter(frameGridAdapter);
            frameGridAdapter.notifyDataSetChanged();
        }
        stickerRecyclerView = (RecyclerView) findViewById(R.id.Rec_sticker);
        ImageView backgroundView = (ImageView) findViewById(R.id.background);
        originalPicImage = (ImageView) findViewById(R.id.select_pic);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relative);
        // Stores the same Bitmap object as YourApplication.resultBitmap, not a copy.
        editBitmap = YourApplication.resultBitmap;
        // The photo view gets the same pWidth × frameHeight box as screenLayout, so the photo and
        // the frame overlay line up pixel for pixel.
        ViewGroup.LayoutParams picLayoutParams = originalPicImage.getLayoutParams();
        picLayoutParams.width = pWidth;
        picLayoutParams.height = frameHeight;
        originalPicImage.setImageBitmap(YourApplication.resultBitmap);
        originalPicImage.setOnTouchListener(new ImageTouchListener(this, 0));
        // Each EditorClickListener receives this activity and an integer that selects its action,
        // so a code here must match a case in that listener.
        backButton.setOnClickListener(new EditorClickListener(this, 24));
        gridCancelLayout.setOnClickListener(new EditorClickListener(this, 25));
        frameGridView.setOnItemClickListener(new EditorItemClickListener(this, 1));
        saveLayout.setOnClickListener(new EditorClickListener(this, 26));
        // setProgress runs before setMax while the default max of 100 still applies, so the
        // starting values of 50 and 0 are not clamped. Brightness starts at 50 of 120 and contrast
        // at 0 of 20.
        seekSaturation.setProgress(0);
        seekSaturation.setMax(50);
        seekBrightness.setProgress(50);
        seekBrightness.setMax(120);
        seekBrightness.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 4));
        seekSaturation.setProgress(0);
        seekSaturation.setMax(50);
        seekContrast.setProgress(0);
        seekContrast.setMax(20);
        seekContrast.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 5));
        seekSaturation.setProgress(0);
        seekSaturation.setMax(50);
        // Saturation is the only slider given a SeekBarNoOpListener rather than an
        // EditorSeekBarListener.
        seekSaturation.setOnSeekBarChangeListener(new SeekBarNoOpListener(0));
        resetSeekButton.setOnClickListener(new EditorClickListener(this, 0));
        faceColorLayout.setOnClickListener(new EditorClickListener(this, 1));
        layoutSticker.setOnClickListener(new EditorClickListener(this, 2));
        textLayout.setOnClickListener(new EditorClickListener(this, 3));
        eraseLayout.setOnClickListener(new EditorClickListener(this, 4));
        changeFrameLayout.setOnClickListener(new EditorClickListener(this, 5));
        selectGalleryLayout.setOnClickListener(new EditorClickListener(this, 6));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // lastActiveSticker is still null until a sticker exists. The NullPointerException is
        // swallowed so resuming carries on.
        try {
            lastActiveSticker.setInEdit(true);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public final void onBackPressed() {
        // The first back press only hides any open picker. The close-editor dialog appears only
        // when none of the three is showing.
        if (gridLayout.getVisibility() == View.VISIBLE || stickerPanelLayout.getVisibility() == View.VISIBLE || colorsLayout.getVisibility() == View.VISIBLE) {
            gridLayout.setVisibility(View.GONE);
            stickerPanelLayout.setVisibility(View.GONE);
            colorsLayout.setVisibility(View.GONE);
            return;
        }
        // Any exception while building or showing the dialog is swallowed, so that back press then
        // does nothing.
        try {
            {
                Dialog dialog = new Dialog(this);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // It has to be requested before setContentView or the window throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_dailog_editor_back);
                // The message is set in code, overriding whatever text the layout holds.
                TextView textView = (TextView) dialog.findViewById(R.id.txtmsg);
                textView.setText("Close Editor?");

                ((Button) dialog.findViewById(R.id.btyesss)).setOnClickListener(new DialogYesListener(0, this, dialog));
                ((Button) dialog.findViewById(R.id.btnooo)).setOnClickListener(new DialogNoListener(dialog, 0));
                // super.onBackPressed is never called here, so the activity stays open unless a
                // dialog listener closes it.
                dialog.show();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Panels are mutually exclusive: the other two are hidden first, then this one toggles.
     * Showing it also raises it above its siblings in drawing order.
     */
    public final void toggleTopPanel() {
        bottomPanel.setVisibility(View.GONE);
        middlePanel.setVisibility(View.GONE);
        if (topPanel.getVisibility() == View.VISIBLE) {
            topPanel.setVisibility(View.GONE);
            return;
        }
        topPanel.setVisibility(View.VISIBLE);
        topPanel.bringToFront();
    }

    /**
     * Same exclusive toggle as toggleTopPanel, applied to the middle panel.
     */
    public final void toggleMiddlePanel() {
        topPanel.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
        if (middlePanel.getVisibility() == View.VISIBLE) {
            middlePanel.setVisibility(View.GONE);
            return;
        }
        middlePanel.setVisibility(View.VISIBLE);
        middlePanel.bringToFront();
    }

    /**
     * Same exclusive toggle, applied to the bottom panel.
     */
    public final void toggleBottomPanel() {
        topPanel.setVisibility(View.GONE);
        middlePanel.setVisibility(View.GONE);
        if (bottomPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.setVisibility(View.GONE);
            return;
        }
        bottomPanel.setVisibility(View.VISIBLE);
        bottomPanel.bringToFront();
    }

    /**
     * Needs the four button fields bound first, which is why onCreate calls it only after their
     * findViewById calls.
     */
    public final void resetIconImages() {
        changeFrameButton.setImageResource(R.drawable.iconbg_frame);
        stickerButton.setImageResource(R.drawable.iconbg_sticker);
        textButton.setImageResource(R.drawable.iconbg_text);
        faceColorButton.setImageResource(R.drawable.iconbg_color);
    }

    /**
     * A new sticker covers the whole canvas. It is added to screenLayout and mStickerList, the
     * edit state of the previous sticker(s) is switched off, and only the new one stays in edit
     * mode. Exceptions are printed and swallowed.
     */
    public final void addStickerView() {
        try {
            StickerView sticker = new StickerView(this);
            sticker.setImageResource(R.drawable.efaerf);
            sticker.setOperationListener(new StickerOperationListener(this, sticker, 3, false));
            // Full pWidth × frameHeight params, so the sticker can be moved anywhere over the
            // frame.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pWidth, frameHeight);
            screenLayout.addView(sticker, params);
            mStickerList.add(sticker);
            if (lastActiveSticker != null) {
                lastActiveSticker.setInEdit(false);
            }
            if (lastTouchedSticker != null) {
                lastTouchedSticker.setInEdit(false);
            }
            lastTouchedSticker = sticker;
            lastTouchedSticker.setInEdit(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Angle in degrees of the line between the first two touch points.
    public static float rotation(BG_Editor editor, MotionEvent motionEvent) {
        // atan2 returns −180 to 180 degrees. For pointer 0 at (100,100) and pointer 1 at (0,0),
        // atan2(100,100) gives 45°. Needs two pointers down.
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    /**
     * Writes to Pictures/<app_name2>/<current millis>.jpg, creating the folder if it is absent.
     */
    public static void saveBitmapToGallery(BG_Editor editor, Bitmap bitmap) throws IOException {
        String temp_file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File partfilename = new File(StringUtils.builderOf(temp_file, "/").append(editor.getResources().getString(R.string.app_name2)).toString());
        if (!partfilename.exists()) {
            partfilename.mkdirs();
        }
        // The file name is the current time in milliseconds since the epoch, with a .jpg suffix.
        editor.newfile = new File(partfilename, System.currentTimeMillis() + ".jpg");
        OutputStream fOutputStream = new FileOutputStream(editor.newfile);
        Log.e("edittt", "---image----" + editor.newfile);
        // The bitmap is published to YourApplication.sharedBitmap before any write, so it is set
        // even if the save then fails.
        YourApplication.sharedBitmap = bitmap;
        // JPEG quality 100 is the highest setting. An IOException from opening or writing the file,
        // or a failed compress, propagates to the caller.
        boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
        // The stream is closed before the result is checked, so a failed compress throws only
        // after the file handle is released.
        fOutputStream.close();
        if (!written) {
            throw new IOException("Could not write " + editor.newfile);
        }
        // The scan is asked for once the file is whole.
        MediaScannerConnection.scanFile(editor, new String[]{editor.newfile.toString()}, null, new ScanCompletedListener(0));
        // The toast is reached only after the write succeeded and the scan was requested.
        Toast.makeText(editor, "Saved Successfully", Toast.LENGTH_LONG).show();
    }

    // Distance between the first two touch points.
    public static float spacing(BG_Editor editor, MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        // Euclidean distance. Offsets of 3 and 4 px give 5 px. Like rotation, needs two pointers
        // down.
        return (float) Math.sqrt(y * y + x * x);
    }

    /**
     * Builds and shows a dialog holding a color wheel over a lightness bar and an alpha bar, all
     * gathered in one ColorPickerHolder. Ok passes the holder and a ColorSelectedCallback with
     * code 3 to the Ok listener, and Cancel uses a dismiss listener. The choice is delivered
     * through those listeners, not returned.
     */
    public static void showColorPickerDialog(BG_Editor editor) {
        ColorPickerHolder pickerHolder = new ColorPickerHolder();
        Integer[] initialColors = {null, null, null, null, null};
        // Adding 0.5 before the int cast rounds a positive dimension to the nearest pixel. For
        // example, 12.6 becomes 13.1, which truncates to 13.
        int margin = (int) (editor.getResources().getDimension(R.dimen.default_slider_margin) + 0.5f);
        int titleMargin = (int) (editor.getResources().getDimension(R.dimen.default_slider_margin_btw_title) + 0.5f);
        int alphaCount = 0;
        // A theme id of 0 makes the builder resolve the default alert dialog theme from the
        // context.
        AlertDialog.Builder builder = new AlertDialog.Builder(editor, 0);
        LinearLayout linearLayout = new LinearLayout(editor);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(margin, titleMargin, margin, margin);
        // A height of 0 with weight 1 lets the wheel take whatever vertical space the sliders
        // leave.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1.0f;


        // The wheel's paints, lists and defaults are assigned directly, before the styled
        // attributes below override density and the initial and text colors.
        ColorWheelView wheelView = new ColorWheelView(editor);
        wheelView.density = 10;
        wheelView.lightness = 1.0f;
        wheelView.alpha = 1.0f;
        wheelView.initialColors = new Integer[]{null, null, null, null, null};
        wheelView.colorSelection = 0;
        Paint clearPaint = PaintBuilder.newPaint().paint;
        clearPaint.setColor(Color.TRANSPARENT);
        wheelView.clearPaint = clearPaint;
        Paint whitePaint = PaintBuilder.newPaint().paint;
        whitePaint.setColor(Color.WHITE);
        wheelView.whitePaint = whitePaint;
        Paint blackPaint = PaintBuilder.newPaint().paint;
        blackPaint.setColor(Color.BLACK);
        wheelView.blackPaint = blackPaint;
        wheelView.selectorPaint = PaintBuilder.newPaint().paint;
        wheelView.colorCircles = new ArrayList<>();

        wheelView.changeListeners = new ArrayList<>();
        wheelView.pickerCallback = new ColorPickerCallback(wheelView, 0);
        // With no AttributeSet, each read falls back to the theme or to the default passed. The
        // array is recycled once all reads are done.
        TypedArray attributes = editor.obtainStyledAttributes(null, ColorPickerAttrs.styleable);
        wheelView.density = attributes.getInt(R.styleable.ColorPickerAttrs_cpDensity, 10);
        wheelView.initialColor = attributes.getInt(R.styleable.ColorPickerAttrs_cpInitialColor, -1);
        wheelView.pickerTextColor = attributes.getInt(R.styleable.ColorPickerAttrs_cpTextColor, -1);
        int wheelType = attributes.getInt(R.styleable.ColorPickerAttrs_cpWheelType, 0);

        // Picks renderer 2 only when wheelType is 1, and renderer 1 otherwise. The renderer and
        // density are set again further down.
        WheelRenderer renderer = RendererFactory.create(wheelType == 0 || wheelType != 1 ? 1 : 2);
        wheelView.alphaSliderViewId = attributes.getResourceId(R.styleable.ColorPickerAttrs_cpAlphaSliderView, 0);
        wheelView.lightnessSliderViewId = attributes.getResourceId(R.styleable.ColorPickerAttrs_cpLightnessSliderView, 0);
        wheelView.setRenderer(renderer);
        wheelView.setDensity(wheelView.density);
        // The default initial color of −1 is 0xFFFFFFFF, opaque white.
        wheelView.setColor(wheelView.initialColor, true);
        attributes.recycle();

        pickerHolder.wheelView = wheelView;
        linearLayout.addView(wheelView, layoutParams);
        builder.setView(linearLayout);
        builder.setTitle("Select Color");
        // Only slot 0 is filled, with white, and the other four stay null.
        initialColors[0] = Color.WHITE;
        wheelView.setRenderer(RendererFactory.create(1));
        wheelView.setDensity(15);
        ColorSelectedCallback colorCallback = new ColorSelectedCallback(editor, 3);

        builder.setPositiveButton("Ok", new ColorOkClickListener(pickerHolder, colorCallback));
        builder.setNegativeButton("Cancel", new DismissClickListener(0));
        Context context = builder.getContext();
        // The selected color index is half the number of filled color slots.
        Integer selectedIndex = 0;
        int filledCount = 0;
        // With only slot 0 filled, the loop runs once: filledCount becomes 1 and selectedIndex
        // becomes 1/2 = 0. It stops at the first null, and with all five slots filled it would
        // pick index 2.
        while (filledCount < 5 && initialColors[filledCount] != null) {
            filledCount++;
            selectedIndex = filledCount / 2;
        }

        // The wheel gets the color array and the selected slot so its state matches the starting
        // color.
        int selection = selectedIndex;
        wheelView.initialColors = initialColors;
        wheelView.colorSelection = selection;
        Integer selectedColor = initialColors[selection];
        // An empty slot falls back to opaque white.
        wheelView.setColor(selectedColor == null ? Color.WHITE : selectedColor, true);
        LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDimension(R.dimen.default_slider_height) + 0.5f));
        LightnessBar lightnessBar = new LightnessBar(context);
        lightnessBar.barPaint = PaintBuilder.newPaint().paint;
        lightnessBar.handlePaint = PaintBuilder.newPaint().paint;
        PaintHolder lightnessClearHolder = PaintBuilder.newPaint();
        Paint lightnessClearPaint = lightnessClearHolder.paint;
        lightnessClearPaint.setColor(Color.WHITE);
        // lightnessClearPaint and lightnessClearHolder.paint are the same Paint object, so the
        // CLEAR transfer mode set here is the one the bar receives as clearingPaint.
        lightnessClearHolder.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        lightnessBar.clearingPaint = lightnessClearPaint;
        pickerHolder.lightnessBar = lightnessBar;
        lightnessBar.setLayoutParams(lightnessParams);
        linearLayout.addView(pickerHolder.lightnessBar);
        // Adds the bar to the dialog's layout below the wheel and registers it with the wheel.
        wheelView.setLightnessSlider(pickerHolder.lightnessBar);
        LightnessBar holderLightnessBar = pickerHolder.lightnessBar;
        Integer lightnessIndex = 0;
        int lightnessCount = 0;
        // Same slot count as above, so the lightness bar starts from the same slot as the wheel,
        // slot 0 here.
        while (lightnessCount < 5 && initialColors[lightnessCount] != null) {
            lightnessCount++;
            lightnessIndex = lightnessCount / 2;
        }
        holderLightnessBar.setColor(initialColors[lightnessIndex.intValue()]);
        LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDimension(R.dimen.default_slider_height) + 0.5f));
        AlphaBar alphaBar = new AlphaBar(context);
        alphaBar.barPaint = PaintBuilder.newPaint().paint;
        alphaBar.handlePaint = PaintBuilder.newPaint().paint;
        alphaBar.backgroundPaint = PaintBuilder.newPaint().paint;
        PaintHolder alphaClearHolder = PaintBuilder.newPaint();
        Paint alphaClearPaint = alphaClearHolder.paint;
        alphaClearPaint.setColor(Color.WHITE);
        // As with the lightness bar, the CLEAR mode is set on the very Paint handed over as
        // clearingPaint.
        alphaClearHolder.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        alphaBar.clearingPaint = alphaClearPaint;
        pickerHolder.alphaBar = alphaBar;
        alphaBar.setLayoutParams(alphaParams);
        linearLayout.addView(pickerHolder.alphaBar);
        wheelView.setAlphaSlider(pickerHolder.alphaBar);
        AlphaBar holderAlphaBar = pickerHolder.alphaBar;
        Integer alphaIndex = 0;
        // Reuses alphaCount, which has stayed 0 since its declaration, so this count also starts
        // at slot 0 and lands on the same index.
        while (alphaCount < 5 && initialColors[alphaCount] != null) {
            alphaCount++;
            alphaIndex = alphaCount / 2;
        }
        holderAlphaBar.setColor(initialColors[alphaIndex.intValue()]);
        // The dialog is created and shown at once. The method returns while it is still open.
        builder.create().show();

    }

}
