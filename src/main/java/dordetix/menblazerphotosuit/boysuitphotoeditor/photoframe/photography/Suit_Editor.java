/*
 * Builds the suit photo screen: the user's photo sits under a suit image, in front of a chosen
 * background. onCreate finds the views and fills the suit and background grids from AssetData. It
 * then cuts the photo from Start_Main to Crop_second.cropPath through applyMask and loads the
 * chosen suit with Glide. The static fields let other screens reach this editor's views and
 * bitmaps, and change the shown photo through updatePhoto or showResult. onActivityResult handles
 * picked images: request 1 loads one into the background through the shared ImageLoader, request 2
 * passes it to Crop_first, and request 12 draws it scaled as the background. calculateSpacing and
 * calculateRotation read the first two touch pointers.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;

import unnamed.AssetData;
import unnamed.BaseActivity;
import unnamed.CloseDialogListener;
import unnamed.EditorClickListener;
import unnamed.GridAdapter;
import unnamed.GridItemListener;
import unnamed.ImageLoader;
import unnamed.ImageUtils;
import unnamed.ImageViewTask;
import unnamed.LoadRequest;
import unnamed.LoadRequestCreator;
import unnamed.LoadSource;
import unnamed.LoaderBuilder;
import unnamed.LoaderDrawable;
import unnamed.LoaderStats;
import unnamed.LoaderUtils;
import unnamed.PhotoTouchListener;
import unnamed.RadioChangeListener;
import unnamed.RequestData;
import unnamed.SuitItem;
import unnamed.ViewTouchListener;

/**
 * Most state is static, so it points at whichever editor ran onCreate last and stays set after
 * that editor is gone.
 */
public class Suit_Editor extends BaseActivity {
    public static ImageView backgroundView;

    /**
     * Suit_Effect reads this as the image it starts editing from.
     */
    public static Bitmap editedBitmap;

    /**
     * Taken from Start_Main.selectedBitmap in onCreate and passed through applyMask there.
     */
    public static Bitmap sourceBitmap;

    /**
     * When true, the next updatePhoto call only clears it and leaves the shown photo unchanged.
     */
    public static boolean skipUpdate;

    /**
     * Set from the display metrics in onCreate, which must happen before applyMask, since the
     * masked bitmap is sized by these two values.
     */
    public static int screenWidth;

    public static int screenHeight;

    public static RadioButton imageRadioButton;

    /**
     * Always the bitmap shown in photoView after an update; applyMask sets it, and then
     * updatePhoto sets it again to the bitmap it shows.
     */
    public static Bitmap maskedBitmap;

    public static ImageView suitView;

    public static ImageView photoView;

    /**
     * Set in onCreate to the most recent editor.
     */
    public static Suit_Editor instance;

    public Bitmap editBitmap;

    public GridAdapter suitAdapter;
    public ImageView backButtonView;

    public GridAdapter backgroundAdapter;
    public LinearLayout captureLayout;
    public Button cancelButton;
    public LinearLayout eraseLayout;
    public LinearLayout flipLayout;
    public LinearLayout frameDialogLayout;
    public ImageView saveNextView;
    public TextView headerText;

    public float[] lastEvent = null;
    public GridView suitGrid;
    public RadioGroup radioGroup;

    /**
     * Starts at 1.0f in the constructor rather than 0.
     */
    public float oldDistance;
    public GridView backgroundGrid;
    public LinearLayout selectPhotoLayout;
    public LinearLayout backgroundLayout;
    public LinearLayout suitLayout;
    public Typeface typeface;
    public final Matrix imageMatrix = new Matrix();

    public final PointF startPoint;

    public final PointF midPoint;

    public float lastRotation;

    /**
     * Starts at 0 in the constructor, with rotationAngle at 0.
     */
    public int mode;

    public float rotationAngle;

    public final Matrix savedMatrix;

    /**
     * Sets up the gesture state: both points at the origin, no rotation, mode 0 and oldDistance
     * 1.0f.
     */
    public Suit_Editor() {
        startPoint = new PointF();
        mode = 0;
        rotationAngle = 0.0f;
        oldDistance = 1.0f;
        savedMatrix = new Matrix();
        midPoint = new PointF();
    }

    // Cuts the photo to the crop path with a soft edge and shows the result.
    public static void applyMask(Bitmap bitmap) {
        // The result is always screen-sized, whatever the input size. The input is drawn at the
        // top-left, so any part past the screen's width or height is cut off.
        maskedBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskedBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The 5-pixel normal blur softens the edge of the path. With SRC_IN, that soft alpha fades
        // out the photo's border.
        paint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));
        // With an empty path, no transfer mode is set, and the photo is drawn without a cut.
        if (!Crop_second.cropPath.isEmpty()) {
            canvas.drawPath(Crop_second.cropPath, paint);
            // SRC_IN keeps the photo's pixels only where the path left alpha, scaled by that
            // alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        // The result passes through updatePhoto, so a pending skipUpdate drops it, and
        // maskedBitmap keeps the bitmap drawn here.
        updatePhoto(maskedBitmap);
    }

    /**
     * Returns a new bitmap of the same size, mirrored left to right. createBitmap moves the
     * mirrored content back into positive coordinates, so no manual translate is needed.
     */
    public static Bitmap flipBitmap(Suit_Editor suitEditor, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0. For example,
     * pointer 0 at (100,100) and pointer 1 at (0,0) gives atan2(100,100), which is 45. At least
     * two pointers must be down.
     */
    public static float calculateRotation(Suit_Editor suitEditor, MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    // A pending skip swallows exactly one update.
    public static void updatePhoto(Bitmap bitmap) {
        if (skipUpdate) {
            skipUpdate = false;
            return;
        }
        // photoView shows the same bitmap that maskedBitmap now holds, so later reads of
        // maskedBitmap match the screen.
        Bitmap copy = Bitmap.createBitmap(bitmap);
        maskedBitmap = copy;
        photoView.setImageBitmap(copy);
    }

    // Erase_Photo's Done hands the erased photo back here.
    public static void showResult(Bitmap bitmap) {
        updatePhoto(bitmap);
    }

    /**
     * Straight-line distance between the first two pointers. For example, (0,0) and (3,4) gives
     * sqrt(9+16) = 5. At least two pointers must be down.
     */
    public static float calculateSpacing(Suit_Editor suitEditor, MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results and request codes other than 1, 2 and 12 are ignored.
        if (resultCode == RESULT_OK) {
            // The nesting routes request 12 to the innermost branch and request 2 to the middle
            // one. Request 1 falls through to the loader code at the bottom.
            if (requestCode != 1) {
                if (requestCode != 2) {
                    if (requestCode != 12) {
                        return;
                    }
                    // Request 12 scales the picked image to the screen size and shows it as the
                    // background. A failed decode is only logged, and the radio button is still
                    // checked.
                    Uri data = intent.getData();
                    // A blank bitmap the size of the screen. The scaled pick is drawn at its
                    // top-left, so the background always fills the screen's dimensions.
                    Bitmap screenBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
                    try {
                        new Canvas(screenBitmap).drawBitmap(ImageUtils.scaleBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), data), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels), 0.0f, 0.0f, null);
                        backgroundView.setImageBitmap(screenBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    imageRadioButton.setChecked(true);
                    return;
                }
                Uri cropUri = intent.getData();
                // Request 2 continues the crop flow in Crop_first, which shows
                // YourApplication.selectedName.
                Intent cropIntent = new Intent(this, Crop_first.class);
                // Set before startActivity, so the value is in place when Crop_first starts.
                YourApplication.selectedName = cropUri.toString();
                startActivity(cropIntent);
                return;
            }
            // Request 1 path: the pick goes straight into the background view.
            Uri imageUri = intent.getData();
            // Any color filter set earlier on the background is removed, so the picked image shows
            // in its own colors.
            backgroundView.clearColorFilter();
            // Double-checked locking builds the shared loader only once, even if two threads get
            // here together. The inner check stops a second build.
            if (ImageLoader.singleton == null) {
                synchronized (ImageLoader.class) {
                    if (ImageLoader.singleton == null) {
                        ImageLoader.singleton = new LoaderBuilder(this).build();
                    }
                }
            }
            ImageLoader loader = ImageLoader.singleton;
            // Load the picked image into the background view, from the memory cache when possible.
            LoadRequestCreator creator = new LoadRequestCreator(loader, imageUri);
            ImageView target = backgroundView;
            // Taken before the checks and stored as the request's start time.
            long nanoTime = System.nanoTime();
            // The request touches views and a shared key builder, so it must run on the main
            // thread.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Method call should happen from the main thread.");
            }
            if (target == null) {
                throw new IllegalArgumentException("Target must not be null.");
            }
            RequestData requestData = creator.data;
            // A request with neither a uri nor a resource id loads nothing: any pending load for
            // the view is cancelled, and the view is cleared.
            if (requestData.uri == null && requestData.resourceId == 0) {
                loader.cancelRequest(target);
                target.setImageDrawable(null);
                if (target.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) target.getDrawable()).start();
                }
            } else {
                // Ids come from a shared atomic counter, so each request gets a new one.
                int requestId = LoadRequestCreator.nextId.getAndIncrement();
                RequestData requestInfo = creator.data;
                // A priority of 0 means none was set, so it defaults to 2.
                if (requestInfo.priority == 0) {
                    requestInfo.priority = 2;
                }
                Uri uri = requestInfo.uri;
                int resourceId = requestInfo.resourceId;
                // A target size of 0 by 0 is passed.
                LoadRequest request = new LoadRequest(uri, resourceId, 0, 0, requestInfo.config, requestInfo.priority);
                request.id = requestId;
                request.started = nanoTime;
                if (loader.loggingEnabled) {
                    LoaderUtils.log("Main", "created", request.logId(), request.toString());
                }
                // Build the memory cache key for the request.
                StringBuilder keyBuilder = LoaderUtils.keyBuilder;
                if (uri != null) {
                    String path = uri.toString();
                    keyBuilder.ensureCapacity(path.length() + 50);
                    keyBuilder.append(path);
                } else {
                    keyBuilder.ensureCapacity(50);
                    keyBuilder.append(resourceId);
                }
                keyBuilder.append('\n');
                // A resize line is added only if the request reports a size. The numbers written
                // are 0x0, matching the 0 and 0 passed above.
                if (request.hasSize()) {
                    keyBuilder.append("resize:");
                    keyBuilder.append(0);
                    keyBuilder.append('x');
                    keyBuilder.append(0);
                    keyBuilder.append('\n');
                }
                String key = keyBuilder.toString();
                keyBuilder.setLength(0);
                Bitmap cached = loader.memoryCache.get(key);
                LoaderStats stats = loader.stats;
                // Stats message 0 counts a cache hit and message 1 a miss.
                if (cached != null) {
                    stats.handler.sendEmptyMessage(0);
                } else {
                    stats.handler.sendEmptyMessage(1);
                }
                // On a hit, any pending load for this view is cancelled first, so a late result
                // can't overwrite the cached bitmap set here.
                if (cached != null) {
                    loader.cancelRequest(target);
                    Context context = loader.context;
                    LoadSource loadedFrom = LoadSource.MEMORY;
                    LoaderDrawable.setBitmap(target, context, cached, loadedFrom, false, loader.indicatorsEnabled);
                    if (loader.loggingEnabled) {
                        LoaderUtils.log("Main", "completed", request.logId(), "from " + loadedFrom);
                    }
                } else {
                    // On a miss, the view is cleared and the task is queued with the same key,
                    // which ties the later result to this cache entry.
                    target.setImageDrawable(null);
                    if (target.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) target.getDrawable()).start();
                    }
                    loader.enqueueAndSubmit(new ImageViewTask(loader, target, request, key));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.suit_editor);
        // Set early, so the listeners created below can reach this editor through the static
        // field.
        instance = this;
        suitView = (ImageView) findViewById(R.id.jacket_suit);
        backgroundView = (ImageView) findViewById(R.id.background);
        typeface = Typeface.createFromAsset(getAssets(), "Dyname SSi.ttf");
        photoView = (ImageView) findViewById(R.id.select_pic);
        selectPhotoLayout = (LinearLayout) findViewById(R.id.slect_photo);
        eraseLayout = (LinearLayout) findViewById(R.id.erase_edit);
        flipLayout = (LinearLayout) findViewById(R.id.flip_btn);
        suitLayout = (LinearLayout) findViewById(R.id.btn_suit);
        backgroundLayout = (LinearLayout) findViewById(R.id.btn_background);
        saveNextView = (ImageView) findViewById(R.id.save_next);
        captureLayout = (LinearLayout) findViewById(R.id.capture_sc);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.demo_rel);
        frameDialogLayout = (LinearLayout) findViewById(R.id.frme_dailog);
        TextView textView = (TextView) findViewById(R.id.header);
        // The frame dialog starts hidden.
        frameDialogLayout.setVisibility(View.GONE);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Bold.otf"));
        imageRadioButton = (RadioButton) findViewById(R.id.img2);
        imageRadioButton.setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        ((RadioButton) findViewById(R.id.img3)).setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        this.radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        backButtonView = (ImageView) findViewById(R.id.back1);
        this.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this));
        // Screen size is stored before applyMask, which depends on it.
        screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        sourceBitmap = Start_Main.selectedBitmap;
        this.suitGrid = (GridView) findViewById(R.id.grid_suit);
        this.backgroundGrid = (GridView) findViewById(R.id.grid_background);
        this.cancelButton = (Button) findViewById(R.id.dialog_frames_btn_cancel);
        this.headerText = (TextView) findViewById(R.id.dialog_frames_txt_header);
        this.cancelButton.setTypeface(this.typeface);
        this.headerText.setTypeface(this.typeface);
        // Each grid gets an adapter only if its list has items; an empty list leaves that grid
        // without one.
        if (AssetData.suitList.size() > 0) {
            this.suitAdapter = new GridAdapter(this, AssetData.suitList, 2);
            this.suitGrid.setAdapter(this.suitAdapter);
            this.suitAdapter.notifyDataSetChanged();
        }
        if (AssetData.backgroundList.size() > 0) {
            this.backgroundAdapter = new GridAdapter(this, AssetData.backgroundList, 0);
            this.backgroundGrid.setAdapter(this.backgroundAdapter);
            this.backgroundAdapter.notifyDataSetChanged();
        }
        // Each listener differs here only by the int code passed with this editor.
        this.suitGrid.setOnItemClickListener(new GridItemListener(this, 0));
        this.backgroundGrid.setOnItemClickListener(new GridItemListener(this, 1));
        this.cancelButton.setOnClickListener(new EditorClickListener(this, 0));
        // Must come after photoView and the screen size are set, since applyMask and updatePhoto
        // use both.
        applyMask(sourceBitmap);
        // The suit at Start_Main.selectedSuit is loaded into suitView. The placeholder shows until
        // the load ends, and all forms are kept in the disk cache.
        Glide.with(this).load(((SuitItem) AssetData.suitList.get(Start_Main.selectedSuit)).image).placeholder(R.drawable.suit_load).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(suitView);
        photoView.setOnTouchListener(new PhotoTouchListener(this));
        suitView.setOnTouchListener(new ViewTouchListener());
        this.eraseLayout.setOnClickListener(new EditorClickListener(this, 1));
        this.flipLayout.setOnClickListener(new EditorClickListener(this, 2));
        this.suitLayout.setOnClickListener(new EditorClickListener(this, 3));
        this.backgroundLayout.setOnClickListener(new EditorClickListener(this, 4));
        // The suit is drawn above the photo, but it is disabled, so its touch listener isn't
        // called until it is enabled again.
        suitView.bringToFront();
        suitView.setEnabled(false);
        Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.setContentView(R.layout.dialog);
        this.selectPhotoLayout.setOnClickListener(new EditorClickListener(this, 5));
        this.backButtonView.setOnClickListener(new EditorClickListener(this, 6));
        this.saveNextView.setOnClickListener(new EditorClickListener(this, 7));
    }

    @Override
    public final void onBackPressed() {
        // Status is reset to 0 before asking. The yes button gets code 0 and the no button code 1.
        // If building the dialog throws, the exception is dropped and the screen stays open.
        Start_Main.status = 0;
        try {
            Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_dailog);
            ((TextView) dialog.findViewById(R.id.txtmsg)).setText("Do you want to Close?");
            ((Button) dialog.findViewById(R.id.btyesss)).setOnClickListener(new CloseDialogListener(this, dialog, 0));
            ((Button) dialog.findViewById(R.id.btnooo)).setOnClickListener(new CloseDialogListener(this, dialog, 1));
            dialog.show();
        } catch (Exception e) {
            e.toString();
        }
    }
}
