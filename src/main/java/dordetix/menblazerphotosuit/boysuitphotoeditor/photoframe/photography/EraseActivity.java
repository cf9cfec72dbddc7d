/*
 * Erase screen where the user touches up a picture in a DrawingView and passes the result back to
 * the editor. onCreate wires eight layouts to onClick and starts the view in mode 5 with the zoom
 * icon marked. It shows a non-cancelable waiting dialog, builds an image segmentation analyzer
 * into a field, and one second later posts DelayedStartTask with code 8. onClick switches the
 * view's mode for zoom, erase, offset and redraw, and runs undo and redo. On Done it stores
 * drawView.getFinalBitmap() in YourApplication.previewBitmap and leaves through a path picked from
 * the ad counters in YourApplication. The two seek bars report to SeekBarListener with codes 0 and
 * 1.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.util.Timer;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.ImageScale.CollageView;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View.DrawingView;

import unnamed.DelayedStartTask;
import unnamed.ConnectivityChecker;
import unnamed.InterstitialAdHelper;
import unnamed.SeekBarListener;
import unnamed.AdHelper;
import unnamed.DelayedTask;

public class EraseActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int defaultMode = 0;

    public Dialog waitingDialog;
    /**
     * Created in onCreate with analyzer type 0 and exact edges. This class only stores it.
     */
    public MLImageSegmentationAnalyzer analyzer;

    public Bitmap imageBitmap;
    public ImageView undo, redo, zoom, erase, redraw, back_btn;
    public DrawingView drawView;
    public LinearLayout zoom_lay, undoLay, RedoLay, doneLay, eraseLay, wandLayout, redrawLay, sbLayout;
    public Intent editorIntent;
    public SeekBar seekBar,seekBar2;

    @Override
    public final void onBackPressed()
    {
        finish();
    }

    /**
     * Each tool case calls resetIcon before marking its own icon, so at most one tool icon shows
     * its active image.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Zoom is mode 5, the others use the view's named modes. Only erase and redraw show
            // the seek bars.
            case R.id.zoom_lay:
                resetIcon();
                zoom.setImageResource(R.drawable.icon_zooma);
                sbLayout.setVisibility(View.GONE);
                drawView.setMODE(5);
                drawView.invalidate();
                break;

            case R.id.erase_lay:
                resetIcon();
                erase.setImageResource(R.drawable.icon_erasera);
                sbLayout.setVisibility(View.VISIBLE);
                drawView.setMODE(drawView.MODE_ERASE);
                drawView.invalidate();
                break;

            // Unlike the other tools, this case turns touch back on and sets the view as its own
            // touch listener before entering offset mode. It marks no icon.
            case R.id.imageButton11:
                resetIcon();
                sbLayout.setVisibility(View.GONE);
                drawView.touchEnabled=true;
                drawView.setOnTouchListener(drawView);

                drawView.setMODE(drawView.MODE_OFFSET);
                drawView.invalidate();
                break;

            case R.id.redraw_lay:
                resetIcon();
                redraw.setImageResource(R.drawable.icon_drawa);
                sbLayout.setVisibility(View.VISIBLE);
                drawView.setMODE(drawView.MODE_SHADER);
                drawView.invalidate();
                break;


            case R.id.back_btn:
                finish();
                break;

            // Undo and redo clear the icon highlight and hide the seek bars, but leave the drawing
            // mode as it was.
            case R.id.Undo_lay:
                resetIcon();
                sbLayout.setVisibility(View.GONE);
                drawView.undo();
                break;
            case R.id.Redo_lay:
                resetIcon();
                sbLayout.setVisibility(View.GONE);
                drawView.redo();
                break;
            case R.id.Done_lay:
                // Taken before any branching, so previewBitmap is set whichever path follows.
                YourApplication.previewBitmap = drawView.getFinalBitmap();
                // With adsShownCount 1, the editor is updated in place through its static fields.
                // editedBitmap gets a bitmap created from the preview, and selectPicView shows the
                // preview itself.
                if(YourApplication.adsShownCount == 1){
                    Jacket_Editor.editedBitmap = Bitmap.createBitmap(YourApplication.previewBitmap);
                    Jacket_Editor.selectPicView.setImageBitmap(YourApplication.previewBitmap);
                }
                // In every path, adsShownCount 0 starts Jacket_Editor through editorIntent and
                // any other value does not. Both finish Crop_first and this screen, so
                // Crop_first.instance must be non-null.
                if (ConnectivityChecker.isConnected(EraseActivity.this)) {
                    // Checked before the counter changes. For example, with adCounter 3 and
                    // adFrequency 3 this branch runs, and the counter then becomes 4.
                    if (YourApplication.adCounter == YourApplication.adFrequency) {
                        // With adEnabledFlag 1, the screens are finished first, and
                        // InterstitialAdHelper.show then runs with this already finishing
                        // activity.
                        if (YourApplication.adEnabledFlag == 1) {
                            if (YourApplication.adsShownCount == 0) {
                                startActivity(editorIntent);
                                Crop_first.instance.finish();
                                finish();
                            } else {
                                Crop_first.instance.finish();
                                finish();
                            }
                            InterstitialAdHelper.show(EraseActivity.this);
                        } else {
                            // On this path, the method itself finishes neither screen and starts
                            // nothing. That is left to DelayedTask, which is given this activity
                            // and the timer.
                            AdHelper.loadAd(EraseActivity.this);
                            Timer timer = new Timer();
                            // DelayedTask runs at once, then every 5 ms, until the timer is
                            // cancelled.
                            timer.schedule(new DelayedTask(this, timer, 7), 0, 5);
                        }
                    } else {
                        // Connected but not on the ad turn: the same outcome as the offline branch
                        // below.
                        if (YourApplication.adsShownCount == 0) {
                            startActivity(editorIntent);
                            Crop_first.instance.finish();
                            finish();
                        } else {
                            Crop_first.instance.finish();
                            finish();
                        }
                    }
                    // Wraps before the increment. With adMaxCount 4, a count of 4 becomes 0 and
                    // then 1, so the counter cycles through 1 to adMaxCount. It changes only while
                    // connected.
                    if (YourApplication.adCounter >= YourApplication.adMaxCount) {
                        YourApplication.adCounter = 0;
                    }
                    YourApplication.adCounter++;
                } else {
                    // Offline: no ad is shown and the counters are left unchanged.
                    if (YourApplication.adsShownCount == 0) {
                        startActivity(editorIntent);
                        Crop_first.instance.finish();
                        finish();
                    } else {
                        Crop_first.instance.finish();
                        finish();
                    }
                }

                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.activity_erase);
        CollageView collageView = findViewById(R.id.frameFront);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar2 = (SeekBar) findViewById(R.id.seekBar2);
        // Only seekBar2 gets a max of 200. seekBar keeps the max from the layout, or 100 by
        // default.
        seekBar2.setMax(200);

        sbLayout = findViewById(R.id.sbLayout);

        doneLay = (LinearLayout) findViewById(R.id.Done_lay);
        RedoLay = (LinearLayout) findViewById(R.id.Redo_lay);
        undoLay = (LinearLayout) findViewById(R.id.Undo_lay);
        back_btn = (ImageView) findViewById(R.id.back_btn);

        eraseLay = (LinearLayout) findViewById(R.id.erase_lay);
        wandLayout = (LinearLayout) findViewById(R.id.imageButton11);
        redrawLay = (LinearLayout) findViewById(R.id.redraw_lay);
        zoom_lay = (LinearLayout) findViewById(R.id.zoom_lay);

        doneLay.setOnClickListener(this);
        RedoLay.setOnClickListener(this);
        undoLay.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        eraseLay.setOnClickListener(this);
        wandLayout.setOnClickListener(this);
        redrawLay.setOnClickListener(this);
        zoom_lay.setOnClickListener(this);

        drawView = (DrawingView) findViewById(R.id.drawView);
        undo = (ImageView) findViewById(R.id.btn_Undo_lay);
        redo = (ImageView) findViewById(R.id.btn_Redo_lay);
        zoom = (ImageView) findViewById(R.id.btn_zoom);
        erase = (ImageView) findViewById(R.id.btn_erase);
        redraw = (ImageView) findViewById(R.id.btn_redraw);


        //set curret mode
        drawView.setMODE(5);
        drawView.invalidate();
        // The icon views must be found before this call. The zoom icon is then marked to match the
        // starting mode 5, which the zoom case also uses.
        resetIcon();
        zoom.setImageResource(R.drawable.icon_zooma);
        sbLayout.setVisibility(View.GONE);
        // editorIntent opens Jacket_Editor and is used only when adsShownCount is 0.
        editorIntent = new Intent(EraseActivity.this, Jacket_Editor.class);

        // Uses the server waiting layout and is non-cancelable, so the back key can't close it.
        // Nothing in this class dismisses it.
        waitingDialog = new Dialog(EraseActivity.this, R.style.TransparentBackground);
        waitingDialog.setContentView(R.layout.server_waiting_dialog);
        waitingDialog.setCancelable(false);
        waitingDialog.show();



        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .setExact(true)       // Set the segmentation delineation status of the foreground class.
                .create();
        this.analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        // new Handler() binds to this thread's looper, so DelayedStartTask with code 8 runs on the
        // main thread about one second after onCreate.
        new Handler().postDelayed(new DelayedStartTask(this, 8), 1000);


        seekBar2.setOnSeekBarChangeListener(new SeekBarListener(this,0));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this,1));

    }

    /**
     * Puts all five tool and history icons back to their inactive images. Seek bar visibility and
     * the drawing mode are left to the caller.
     */
    public final void resetIcon() {
        undo.setImageResource(R.drawable.icon_undo);
        redo.setImageResource(R.drawable.icon_redo);
        zoom.setImageResource(R.drawable.icon_zoom);
        erase.setImageResource(R.drawable.icon_eraser);
        redraw.setImageResource(R.drawable.icon_draw);

    }

}
