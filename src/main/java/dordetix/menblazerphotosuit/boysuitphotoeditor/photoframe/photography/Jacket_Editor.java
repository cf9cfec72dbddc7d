/*
 * Runs the suit photo editor screen. onCreate shows the user's photo from
 * YourApplication.previewBitmap and loads the suit image with Glide. It also wires a horizontal
 * suit list, a tabbed suit pager, a sticker list, three tone seek bars and the tool buttons to
 * listener objects, each of which receives this activity and a number. Many views and bitmaps are
 * static so other screens can reach them; Re_EraseActivity, for one, writes editedBitmap and
 * selectPicView when it finishes. Those static views stay null until an editor has been created. A
 * back press first closes any open panel and only then asks whether to close the editor.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.BannerAdHelper;
import unnamed.CancelClickListener;
import unnamed.DialogNoListener;
import unnamed.DialogYesListener;
import unnamed.EditStateHolder;
import unnamed.GestureItemTouchListener;
import unnamed.GestureSimpleListener;
import unnamed.GestureTouchListener;
import unnamed.ImageTouchListener;
import unnamed.IndexedClickListener;
import unnamed.ItemClickCallback;
import unnamed.ItemTouchConfig;
import unnamed.ProgressChangeListener;
import unnamed.RecyclerTouchListener;
import unnamed.SeekBarNoOpListener;
import unnamed.SharedData;
import unnamed.StickerAdapter;
import unnamed.SubSuitAdapter;
import unnamed.SuitItem;
import unnamed.SuitPagerAdapter;
import unnamed.TouchDetector;
import unnamed.TouchDetectorListener;

public class Jacket_Editor extends AppCompatActivity {
    public static ImageView selectPicView;
    public static LinearLayout colorsLayout;

    public static EditStateHolder editStateHolder;
    public static ImageView suitImageView;


    public static LinearLayout gridLayout;
    public static LinearLayout cancelLayout;

    public static RecyclerView subRecyclerView;
    public static TabLayout suitTabLayout;
    public static ViewPager suitViewPager;
    public static RecyclerView stickerRecyclerView;

    /**
     * Assigned in onCreate, so it refers to the most recently created editor.
     */
    public static Jacket_Editor instance;
    /**
     * Width and height are the full display size in pixels. initialPosition is copied from
     * All_Suit.processedCount and decides where the suit list opens.
     */
    public static int screenWidth, screenHeight,initialPosition;
    public Bitmap photoBitmap;
    public ImageView backButton;
    /**
     * Holds the photo that selectPicView shows. onCreate points it at
     * YourApplication.previewBitmap, and Re_EraseActivity replaces it when erasing is done.
     */
    public static Bitmap editedBitmap;
    public static Bitmap originalBitmap;
    public static Bitmap backupBitmap;
    public SeekBar saturationSeek, brightnessSeek, contrastSeek;
    public ImageButton resetButton;
    public ImageView photoMoveButton, suitMoveButton;
    public ImageView nextSuitButton, preSuitButton;
    public ArrayList<Integer> suitList;

    public ImageView stickerIcon, flipIcon, faceColorIcon;


    public LinearLayout flipLayout, faceColorLayout, eraseLayout, stickerLayout, changePhotoLayout, changeSuitLayout, saveLayout;
    public RelativeLayout rootLayout;
    public ShimmerFrameLayout shimmerLayout;
    public float scale;
    public SubSuitAdapter subAdapter;

    public Dialog waitingDialog;

    /**
     * Pinch and drag state kept as public fields. The matrices start as identity, mode as 0 and
     * oldDistance as 1, and nothing in this class changes them, so any other values come from code
     * outside this class.
     */
    public float[] matrixValues = null;
    public final Matrix savedMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    public int mode = 0;
    public float oldDistance = 1.0f;
    public final Matrix matrix = new Matrix();
    //Point start point
    public final PointF startPoint = new PointF();

    /**
     * Returns the straight-line distance between pointer 0 and pointer 1 by Pythagoras, so the
     * event must hold at least two pointers. For example, points (10,20) and (13,24) give dx -3,
     * dy -4 and a result of 5.
     */
    public static float distanceBetween(Jacket_Editor editor, MotionEvent motionEvent) {

        float dx = motionEvent.getX(0) - motionEvent.getX(1);
        float dy = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Returns the angle of the line from pointer 1 to pointer 0 in degrees, taken from atan2, in
     * the range -180 to 180. Pointer 0 at (5,5) and pointer 1 at (0,0) give 45; swapping them
     * gives -135. Like distanceBetween, it needs two pointers.
     */
    public static float angleBetween(Jacket_Editor editor, MotionEvent motionEvent) {
        double deltaX = motionEvent.getX(0) - motionEvent.getX(1);
        double deltaY = motionEvent.getY(0) - motionEvent.getY(1);
        double degrees = Math.toDegrees(Math.atan2(deltaY, deltaX));

        return (float) degrees;
    }

    /**
     * Puts the default drawables on the flip, sticker and face color icons. onCreate calls it only
     * after the three views have been found, since they are null before that.
     */
    public final void setToolIcons() {

        flipIcon.setImageResource(R.drawable.icon_flip);
        stickerIcon.setImageResource(R.drawable.icon_sticker);
        faceColorIcon.setImageResource(R.drawable.icon_face_color);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.jacket_editor);
        suitList = new ArrayList<Integer>();



        suitImageView = (ImageView) findViewById(R.id.jacket_suit);
        instance = this;
        // adsShownCount restarts at zero for each new editor. mediaCounter takes the suit index
        // chosen on Start_Main, and that index must be valid in SharedData.suitItems because the
        // Glide load reads it right away.
        YourApplication.adsShownCount = 0;
        YourApplication.mediaCounter = Start_Main.lastSelected;

        // Glide shows suit_load while the image at imageUrl loads, then replaces it with the
        // loaded suit.
        Glide.with(this)
                .load(((SuitItem) SharedData.suitItems.get(YourApplication.mediaCounter)).imageUrl)
                .placeholder(R.drawable.suit_load)
                .into(suitImageView);

        gridLayout = findViewById(R.id.gride_lay);
        cancelLayout = (LinearLayout) findViewById(R.id.grid_cancle);
        suitViewPager = findViewById(R.id.viewpagersuit2);
        suitTabLayout = findViewById(R.id.tabLayout2);
        backButton = (ImageView) findViewById(R.id.back_btn);


        subRecyclerView = findViewById(R.id.subRecyclerView);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself.
        subRecyclerView.setHasFixedSize(true);

        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(Jacket_Editor.this, LinearLayoutManager.HORIZONTAL, false);


        subRecyclerView.setLayoutManager(horizontalLayoutManager);

        flipLayout = (LinearLayout) findViewById(R.id.Flip);
        changePhotoLayout = (LinearLayout) findViewById(R.id.Change_Photo);
        changeSuitLayout = (LinearLayout) findViewById(R.id.Change_Suit);
        eraseLayout = (LinearLayout) findViewById(R.id.Erase);
        stickerLayout = (LinearLayout) findViewById(R.id.Sticker);
        colorsLayout = (LinearLayout) findViewById(R.id.colors_linearlayout);
        faceColorLayout = (LinearLayout) findViewById(R.id.FaceColor);
        saveLayout = (LinearLayout) findViewById(R.id.Save);
        resetButton = (ImageButton) findViewById(R.id.reset_seek_button);
        photoMoveButton = (ImageView) findViewById(R.id.btn_photo_move);
        suitMoveButton = (ImageView) findViewById(R.id.btn_suit_move);
        photoMoveButton.setImageResource(R.drawable.icon_photo_movea);

        brightnessSeek = (SeekBar) findViewById(R.id.brightseek);
        contrastSeek = (SeekBar) findViewById(R.id.contrastseek);
        saturationSeek = (SeekBar) findViewById(R.id.saturationseek);
        rootLayout = (RelativeLayout) findViewById(R.id.Rootrelative);

        preSuitButton = (ImageView) findViewById(R.id.btn_pre_suit);
        nextSuitButton = (ImageView) findViewById(R.id.btn_next_suit);

        flipIcon = findViewById(R.id.img_Flip);
        stickerIcon = findViewById(R.id.img_Sticker);
        faceColorIcon = findViewById(R.id.img_FaceColor);

        setToolIcons();

        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.ShimmerLayout2b);
        BannerAdHelper.load(this, (LinearLayout) findViewById(R.id.Bannerad_editor), shimmerLayout);

        //sticker
        stickerRecyclerView = (RecyclerView) findViewById(R.id.Rec_sticker);

        ImageView backgroundImageView = (ImageView) findViewById(R.id.background);

        // Display size in pixels, stored in the static fields for use outside onCreate.
        screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getApplicationContext().getResources().getDisplayMetrics().heightPixels;

        selectPicView = (ImageView) findViewById(R.id.select_pic);

        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relative);
        RelativeLayout demoLayout = (RelativeLayout) findViewById(R.id.demo_rel);

        editedBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        // The photo on screen is the shared YourApplication.previewBitmap; if it is null the view
        // shows no photo. Touches on the photo go to an ImageTouchListener built with this
        // activity and 2.
        editedBitmap = YourApplication.previewBitmap;
        selectPicView.setImageBitmap(editedBitmap);
        selectPicView.setOnTouchListener(new ImageTouchListener(this, 2));

        // A non-cancelable dialog with a transparent style, built here but not shown in this
        // class. A back press cannot dismiss it, so whatever shows it must also dismiss it.
        waitingDialog = new Dialog(Jacket_Editor.this, R.style.TransparentBackground);
        waitingDialog.setContentView(R.layout.waiting_dilog);
        waitingDialog.setCancelable(false);

        initialPosition = All_Suit.processedCount;

        ArrayList<String> subSections = SharedData.suitImages;
        ArrayList<String> subTitles = SharedData.suitTitles;

        // The adapter fields are assigned directly, so the adapter holds the same SharedData list
        // objects rather than copies of them.
        subAdapter = new SubSuitAdapter();
        subAdapter.images = subSections;
        subAdapter.titles = subTitles;
        subAdapter.context = Jacket_Editor.this;

        subRecyclerView.setAdapter(subAdapter);
        subAdapter.notifyDataSetChanged();

        // One horizontal span. The list opens two items before initialPosition, so 7 starts the
        // view at item 5 and keeps the current suit in sight.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);

        staggeredGridLayoutManager.scrollToPosition(initialPosition - 2);
        // This staggered manager replaces the linear manager set earlier. Its pending scroll
        // position is applied at the list's next layout.
        subRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        FragmentManager fm = getSupportFragmentManager();
        SuitPagerAdapter viewPagerAdapter = new SuitPagerAdapter(fm, 0);
        suitViewPager.setAdapter(viewPagerAdapter);
        // The tabs are built from the pager adapter's pages.
        suitTabLayout.setupWithViewPager(suitViewPager);
        // setCurrentItem must come after setAdapter, because a ViewPager with no adapter has no
        // pages to select. It opens the page index saved in All_Suit.pageIndex.
        suitViewPager.setCurrentItem(All_Suit.pageIndex);

        subRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, subRecyclerView, new ItemTouchConfig(5)));

        // Every IndexedClickListener gets this activity and its own number, and only the number
        // differs between them. Numbers 0 to 12 are all taken in this method, so a new button
        // needs an unused number.
        preSuitButton.setOnClickListener(new IndexedClickListener(this,7));
        nextSuitButton.setOnClickListener(new IndexedClickListener(this,8));

        cancelLayout.setOnClickListener(new CancelClickListener(2));


        backButton.setOnClickListener(new IndexedClickListener(this,9));

        photoMoveButton.setOnClickListener(new IndexedClickListener(this,10));
        suitMoveButton.setOnClickListener(new IndexedClickListener(this,11));
        saveLayout.setOnClickListener(new IndexedClickListener(this,12));


        // The suit's gesture listener is filled in field by field. An activePointerId of -1 is the
        // usual marker for no tracked pointer, the tap count and both tap times start at zero, and
        // the TouchDetector reports back through a TouchDetectorListener that wraps this same
        // listener.
        GestureTouchListener suitTouchListener = new GestureTouchListener();
        suitTouchListener.activePointerId = -1;
        suitTouchListener.handler = new Handler();
        suitTouchListener.tapCount = 0;
        suitTouchListener.firstTapTime = 0L;
        suitTouchListener.lastTapTime = 0L;
        suitTouchListener.detector = new TouchDetector(new TouchDetectorListener(suitTouchListener));
        suitImageView.setOnTouchListener(suitTouchListener);
        // bringToFront draws the suit above its sibling views. setEnabled(false) stops the view
        // from passing touches to its OnTouchListener, so the suit cannot be dragged until
        // something enables it.
        suitImageView.bringToFront();
        suitImageView.setEnabled(false);

        // Brightness starts at 50 of 120, contrast at 0 of 20 and saturation at 0 of 50. Calling
        // setProgress before setMax works here because every start value is within the default
        // maximum of 100.
        saturationSeek.setProgress(0);
        saturationSeek.setMax(50);
        brightnessSeek.setProgress(50);
        brightnessSeek.setMax(120);
        brightnessSeek.setOnSeekBarChangeListener(new ProgressChangeListener(this,1));

        saturationSeek.setProgress(0);
        saturationSeek.setMax(50);
        contrastSeek.setProgress(0);
        contrastSeek.setMax(20);
        contrastSeek.setOnSeekBarChangeListener(new ProgressChangeListener(this,0));

        saturationSeek.setProgress(0);
        saturationSeek.setMax(50);
        // Saturation gets a SeekBarNoOpListener, while brightness and contrast each get a
        // ProgressChangeListener with this activity and 1 or 0.
        saturationSeek.setOnSeekBarChangeListener(new SeekBarNoOpListener(1));

        resetButton.setOnClickListener(new IndexedClickListener(this,0));


        ArrayList<String> stickers = SharedData.stickers;
        StickerAdapter stickerAdapter = new StickerAdapter(this, stickers);
        stickerRecyclerView.setAdapter(stickerAdapter);
        LinearLayoutManager stickerLayoutManager
                = new LinearLayoutManager(Jacket_Editor.this, LinearLayoutManager.HORIZONTAL, false);


        stickerRecyclerView.setLayoutManager(stickerLayoutManager);
        // Touches on the sticker list go through a GestureDetector built with
        // GestureSimpleListener, and the callback that receives them is built with this activity
        // and 10.
        GestureItemTouchListener stickerTouchListener = new GestureItemTouchListener();
        stickerTouchListener.callback = new ItemClickCallback(this, 10);
        stickerTouchListener.gestureDetector = new GestureDetector(this, new GestureSimpleListener());
        stickerRecyclerView.addOnItemTouchListener(stickerTouchListener);

        faceColorLayout.setOnClickListener(new IndexedClickListener(this,1));
        stickerLayout.setOnClickListener(new IndexedClickListener(this,2));
        eraseLayout.setOnClickListener(new IndexedClickListener(this,3));
        changeSuitLayout.setOnClickListener(new IndexedClickListener(this,4));
        changePhotoLayout.setOnClickListener(new IndexedClickListener(this,5));
        flipLayout.setOnClickListener(new IndexedClickListener(this,6));
    }

    /**
     * super.onBackPressed is never called, so a back press on its own never finishes this
     * activity.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {

        // If the grid, the sticker list or the color panel is visible, the press goes to the else
        // branch, which hides all three and keeps the editor open. The close dialog appears only
        // when all three are already hidden.
        if (gridLayout.getVisibility() != View.VISIBLE && stickerRecyclerView.getVisibility() != View.VISIBLE &&
                colorsLayout.getVisibility() != View.VISIBLE) {
            // ask before leaving the editor
            try {
                Dialog dialog = new Dialog(this);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // requestWindowFeature must come before setContentView; a window rejects feature
                // requests once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_dailog_editor_back);
                ((TextView) dialog.findViewById(R.id.txtmsg)).setText("Close Editor?");
                ((Button) dialog.findViewById(R.id.btyesss)).setOnClickListener(new DialogYesListener(1, this, dialog));
                ((Button) dialog.findViewById(R.id.btnooo)).setOnClickListener(new DialogNoListener(dialog, 1));
                dialog.show();
            } catch (Exception e) {
                e.toString();
            }
        } else {

            gridLayout.setVisibility(View.GONE);
            stickerRecyclerView.setVisibility(View.GONE);
            colorsLayout.setVisibility(View.GONE);

        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // editStateHolder is static and stays null until other code sets it. The catch lets
            // onResume finish normally in that case.
            editStateHolder.setInEdit(true);
        } catch (NullPointerException e) {

        }
    }

}
