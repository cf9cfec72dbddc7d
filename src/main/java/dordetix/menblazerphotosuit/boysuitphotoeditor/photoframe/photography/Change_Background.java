/*
 * Lets the user set the edited suit picture over a chosen background and save the result. onCreate
 * shows Jacket_Editor.backupBitmap in makableImage and links the tabs to a pager backed by
 * SuitPagerAdapter in mode 2. It also prepares a waiting dialog and a saving dialog, and attaches
 * ImageTouchListener to the picture and ChangeBackgroundClickListener codes 0 and 1 to back and
 * save. The Matrix, PointF and float fields are public per-instance state this class only creates,
 * for other classes to update. getFingerSpacing and getRotationAngle measure the first two
 * pointers of a MotionEvent. saveImage writes a bitmap to public Pictures storage and keeps it in
 * YourApplication.sharedBitmap.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.ChangeBackgroundClickListener;
import unnamed.StringUtils;
import unnamed.ImageTouchListener;
import unnamed.ScanCompletedListener;
import unnamed.SuitPagerAdapter;
import unnamed.SharedData;

public class Change_Background
        extends AppCompatActivity {

    /**
     * Reassigned by each saveImage call to the newest file, whose path is then handed to the media
     * scanner.
     */
    public File savedFile;

    public int mode = 0;
    /**
     * Static and reset to 0 in onCreate, the index of the pager's first page.
     */
    public static int selectedTab;
    public final String TAG = this.getClass().getSimpleName();
    public float currentScale = 1f;

    public final Matrix savedMatrix = new Matrix();
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    public final Matrix matrix = new Matrix();
    public ImageView savebtn;
    public Dialog savingDialog;
    public RelativeLayout saveLayout;

    /**
     * Static, so other classes reach it through the class name. It is made non-cancelable, so the
     * back key can't dismiss it.
     */
    public static Dialog waitingDialog;
    public float[] lastEvent = null;
    public float start = 0f;
    public static Change_Background instance;
    public static TabLayout tabLayout;
    public static ViewPager viewPager;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.change_background);
        instance = this;
        savebtn = this.findViewById(R.id.Img_save);



        makableImage = this.findViewById(R.id.makable_pic);
        backgroundImage = this.findViewById(R.id.Bg_layout);
        tabLayout = (TabLayout) this.findViewById(R.id.bg_Chan_tablayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        viewPager = (ViewPager) this.findViewById(R.id.viewpager_bg_change);

        // This first call comes before any adapter is set, so it has no pages to turn into tabs.
        tabLayout.setupWithViewPager(viewPager);

        selectedTab = 0;
        SuitPagerAdapter pagerAdapter = new SuitPagerAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(pagerAdapter);
        // Repeated once the adapter is set, so the tabs follow the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        waitingDialog = new Dialog(Change_Background.this, R.style.TransparentBackground);
        waitingDialog.setContentView(R.layout.waiting_dilog);
        Change_Background.waitingDialog.setCancelable(false);
        savingDialog = new Dialog(Change_Background.this, R.style.TransparentBackground);
        savingDialog.setContentView(R.layout.saving_dilog);
        savingDialog.setCancelable(false);

        // Shows the bitmap kept by Jacket_Editor. If that static field is null, the ImageView
        // shows nothing.
        makableImage.setImageBitmap(Jacket_Editor.backupBitmap);
        saveLayout = (RelativeLayout) findViewById(R.id.savelayout);
        ImageView back = (ImageView) findViewById(R.id.back_btn);
        back.setOnClickListener(new ChangeBackgroundClickListener(this, 0));
        savebtn.setOnClickListener(new ChangeBackgroundClickListener(this, 1));


        Log.e("arrrrr", "=" + SharedData.backgroundItems.size());


        makableImage.setOnTouchListener(new ImageTouchListener(this, 1));

    }

    /**
     * Static and assigned in onCreate, so it refers to the picture of the latest Change_Background
     * screen.
     */
    public static ImageView makableImage;

    /**
     * Static, found in onCreate; it is the layout behind the movable picture.
     */
    public static ImageView backgroundImage;
    /**
     * Writes finalImage as a quality-100 JPEG under Pictures/app_name2, named by current millis,
     * e.g. 1234567890123.jpg. I/O errors, and a bitmap that fails to compress, propagate to the
     * caller as IOException.
     */
    public static void saveImage(Change_Background bgChangeClass,Bitmap finalImage) throws IOException {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File sdCard = new File(StringUtils.concat(root, "/").append(bgChangeClass.getResources().getString(R.string.app_name2)).toString());
        if (!sdCard.exists()) {
            sdCard.mkdirs();
        }
        bgChangeClass.savedFile = new File(sdCard, System.currentTimeMillis() + ".jpg");
        OutputStream fo = new FileOutputStream(bgChangeClass.savedFile);
        Log.e("edittt", "---image----" + bgChangeClass.savedFile);
        // Set before compression, so Done_Photo, which loads this bitmap, sees it even when
        // writing then fails.
        YourApplication.sharedBitmap = finalImage;
        boolean written = finalImage.compress(Bitmap.CompressFormat.JPEG, 100, fo);
        // Closed before the result is checked, so the stream is released when compress returns
        // false.
        fo.close();
        if (!written) {
            throw new IOException("Could not write " + bgChangeClass.savedFile);
        }
        // The scan is asked for once the file is whole.
        MediaScannerConnection.scanFile(bgChangeClass, new String[]{bgChangeClass.savedFile.toString()}, null, new ScanCompletedListener(1));
        Toast.makeText(bgChangeClass, "Saved Successfully", Toast.LENGTH_LONG).show();
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, from atan2, in the range -180 to
     * 180. For example, pointer 0 at (10,10) and pointer 1 at (0,0) give atan2(10,10), which is
     * 45. The event must hold at least two pointers.
     */
    public static float getRotationAngle(Change_Background orig,MotionEvent event) {
        double deltaY = (event.getY(0) - event.getY(1));
        double deltaX = (event.getX(0) - event.getX(1));
        return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
    }
    /**
     * Straight-line distance between the first two pointers. For example, (3,4) and (0,0) give
     * sqrt(9+16), which is 5. The event must hold at least two pointers.
     */
    public static float getFingerSpacing(Change_Background orig,MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

}
