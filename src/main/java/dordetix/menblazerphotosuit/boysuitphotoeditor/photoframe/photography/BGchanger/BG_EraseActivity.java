/*
 * Hosts the background-erase screen: a DrawingView whose tool mode is switched by a row of
 * buttons, two seek bars wired to EraseSeekListener2, and a Done action that stores the edited
 * bitmap in YourApplication.resultBitmap and then moves on. onCreate finds every view before any
 * click can arrive, shows a non-cancelable waiting dialog, builds an ML Kit image segmentation
 * analyzer and posts a DelayedStartTask for one second later. On Done, adsShownCount chooses
 * between opening BG_Editor and closing only the earlier crop screen. Connectivity together with
 * adCounter, adFrequency and adEnabledFlag chooses whether an interstitial is shown, loaded or
 * skipped.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View.DrawingView;

import unnamed.ConnectivityChecker;
import unnamed.DelayedStartTask;
import unnamed.DelayedTask;
import unnamed.EraseSeekListener2;
import unnamed.AdHelper;
import unnamed.InterstitialAdHelper;

public class BG_EraseActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout doneLay, redoLay, undoLay, eraseLay, wandLayout, redrawLay, zoomLay, seekBarLayout;
    public ImageView backBtn, undoButton, redoButton, zoomButton, eraseButton, redrawButton;
    public DrawingView drawView;
    public Intent editorIntent;
    public Bitmap bitmap;
    public SeekBar seekBarOne, seekBarTwo;
    /**
     * Shown in onCreate, and this class never dismisses it; the field is public, so code outside
     * the class can reach it.
     */
    public Dialog waitingDialog;
    public static final int DEFAULT_MODE = 0;

    public MLImageSegmentationAnalyzer segmentationAnalyzer;

    @Override
    public void onBackPressed() {
        // Back closes only this screen, the same as the back_btn case in onClick, and stores no
        // result.
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Done_lay:
                // The result is stored before any branch below, so it is kept whichever screens
                // end up being closed.
                YourApplication.resultBitmap = drawView.getFinalBitmap();
                // When adsShownCount is 1, BG_Editor's static bitmap and view are updated in
                // place. This needs BG_Editor.originalPicImage to be set already.
                if (YourApplication.adsShownCount == 1) {
                    Bitmap resultBitmap = YourApplication.resultBitmap;
                    BG_Editor.editBitmap = Bitmap.createBitmap(resultBitmap);
                    BG_Editor.originalPicImage.setImageBitmap(resultBitmap);
                }

                // Offline, no ad code runs and adCounter is left unchanged; the else at the bottom
                // does the same navigation as the no-ad branch.
                if (ConnectivityChecker.isConnected(this)) {
                    // An ad is due only when the counter equals adFrequency before this press
                    // updates it; see the reset below for how the counter cycles.
                    if (YourApplication.adCounter == YourApplication.adFrequency) {
                        if (YourApplication.adEnabledFlag == 1) {
                            // adsShownCount 0 opens BG_Editor and finishes both earlier screens,
                            // which needs BG_Crop_first.instance and BG_Sub_frame.instance to hold
                            // live activities; any other value finishes only the crop screen and
                            // this one.
                            if (YourApplication.adsShownCount == 0) {
                                startActivity(editorIntent);
                                BG_Crop_first.instance.finish();
                                BG_Sub_frame.instance.finish();
                                finish();
                            } else {
                                BG_Crop_first.instance.finish();
                                finish();
                            }
                            // finish() only requests closing, so this call still runs against this
                            // activity after navigation has begun.
                            InterstitialAdHelper.show(this);
                        } else {

                            // This branch itself neither starts BG_Editor nor finishes any screen;
                            // it loads an interstitial and schedules a DelayedTask with this
                            // activity, the timer and 2, which runs at once and then every 5 ms
                            // until the timer is cancelled.
                            AdHelper.loadInterstitial(this);
                            Timer timer = new Timer();
                            timer.schedule(new DelayedTask(this, timer,2), 0, 5);
                        }
                    } else {
                        if (YourApplication.adsShownCount == 0) {
                            startActivity(editorIntent);
                            BG_Crop_first.instance.finish();
                            BG_Sub_frame.instance.finish();
                            finish();

                        } else {
                            BG_Crop_first.instance.finish();
                            finish();
                        }
                    }

                    // The reset comes before the increment, so a counter that starts in
                    // 1..adMaxCount stays there. Example with adFrequency 2 and adMaxCount 3: the
                    // values seen before each online Done run 1, 2, 3, 1, 2, 3, and the ad branch
                    // is taken at each 2, once every three presses.
                    if (YourApplication.adCounter >= YourApplication.adMaxCount) {
                        YourApplication.adCounter = 0;
                    }
                    YourApplication.adCounter++;

                } else {
                    if (YourApplication.adsShownCount == 0) {
                        startActivity(editorIntent);
                        BG_Crop_first.instance.finish();
                        BG_Sub_frame.instance.finish();
                        finish();
                    } else {
                        BG_Crop_first.instance.finish();
                        finish();
                    }
                }

                break;
            case R.id.Undo_lay:
                // Undo and redo clear every highlight and hide the size bars without choosing a
                // tool, so drawView keeps whatever mode was last set.
                resetButtonIcons();
                seekBarLayout.setVisibility(View.GONE);
                this.drawView.undo();
                break;

            case R.id.Redo_lay:
                resetButtonIcons();
                seekBarLayout.setVisibility(View.GONE);
                this.drawView.redo();
                break;

            case R.id.erase_lay:
                resetButtonIcons();
                eraseButton.setImageResource(R.drawable.icon_erasera);
                // The seek bars are shown only for the erase and redraw tools; every other tool
                // case hides them.
                seekBarLayout.setVisibility(View.VISIBLE);
                drawView.setMODE(drawView.MODE_ERASE);
                drawView.invalidate();
                break;

            case R.id.imageButton11:
                resetButtonIcons();
                seekBarLayout.setVisibility(View.GONE);
                // Only this case turns touch on and makes drawView its own touch listener; the
                // other tool cases change the mode alone.
                this.drawView.touchEnabled = true;
                this.drawView.setOnTouchListener(this.drawView);
                this.drawView.setMODE(this.drawView.MODE_OFFSET);
                this.drawView.invalidate();
                break;

            case R.id.redraw_lay:
                resetButtonIcons();
                redrawButton.setImageResource(R.drawable.icon_drawa);
                seekBarLayout.setVisibility(View.VISIBLE);
                drawView.setMODE(drawView.MODE_SHADER);
                drawView.invalidate();
                break;
            case R.id.zoom_lay:
                resetButtonIcons();
                zoomButton.setImageResource(R.drawable.icon_zooma);
                seekBarLayout.setVisibility(View.GONE);
                // Mode 5 is the same one onCreate starts in, which is why the zoom icon is
                // highlighted there too.
                drawView.setMODE(5);
                drawView.invalidate();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bg_activity_erase);
        final CollageView collageView = findViewById(R.id.frameFront);
        seekBarOne = findViewById(R.id.seekBar);
        seekBarTwo = findViewById(R.id.seekBar2);
        // seekBarTwo ranges from 0 to 200; seekBarOne keeps the maximum from the layout.
        seekBarTwo.setMax(200);
        seekBarLayout = findViewById(R.id.sbLayout);
        doneLay = findViewById(R.id.Done_lay);
        redoLay = findViewById(R.id.Redo_lay);
        undoLay = findViewById(R.id.Undo_lay);
        backBtn = findViewById(R.id.back_btn);
        eraseLay = findViewById(R.id.erase_lay);
        wandLayout = findViewById(R.id.imageButton11);
        redrawLay = findViewById(R.id.redraw_lay);
        zoomLay = findViewById(R.id.zoom_lay);

        // All tool views share this activity as their listener; onClick tells them apart by view
        // id.
        doneLay.setOnClickListener(this);
        redoLay.setOnClickListener(this);
        undoLay.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        eraseLay.setOnClickListener(this);
        wandLayout.setOnClickListener(this);
        redrawLay.setOnClickListener(this);
        zoomLay.setOnClickListener(this);

        this.drawView = findViewById(R.id.drawView);
        editorIntent = new Intent(this, BG_Editor.class);

        undoButton = findViewById(R.id.btn_Undo_lay);
        redoButton = findViewById(R.id.btn_Redo_lay);
        zoomButton = findViewById(R.id.btn_zoom);
        eraseButton = findViewById(R.id.btn_erase);
        redrawButton = findViewById(R.id.btn_redraw);

        // Starts in the state the zoom button sets: mode 5, zoom icon highlighted, seek bars
        // hidden. resetButtonIcons writes to all five ImageViews, so it has to run after they are
        // found above.
        this.drawView.setMODE(5);
        this.drawView.invalidate();
        resetButtonIcons();
        zoomButton.setImageResource(R.drawable.icon_zooma);
        seekBarLayout.setVisibility(View.GONE);

        waitingDialog = new Dialog(BG_EraseActivity.this, R.style.TransparentBackground);
        waitingDialog.setContentView(R.layout.server_waiting_dialog);
        // Back cannot dismiss the dialog while it is showing.
        waitingDialog.setCancelable(false);
        waitingDialog.show();


        // Analyzer type 0 with exact mode on; the analyzer is built once per screen and kept in
        // segmentationAnalyzer.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .setExact(true)
                .create();
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
        }

        // The no-argument Handler posts to this thread's looper, the main thread here, so
        // DelayedStartTask gets this activity and 5 and runs one second after onCreate, once the
        // views above are set up.
        new Handler().postDelayed(new DelayedStartTask(this, 5), 1000);

        // Each listener receives this activity and an index: 0 for seekBarTwo, 1 for seekBarOne.
        seekBarTwo.setOnSeekBarChangeListener(new EraseSeekListener2(this, 0));
        seekBarOne.setOnSeekBarChangeListener(new EraseSeekListener2(this, 1));
    }

    /**
     * Puts all five tool icons back to their plain drawables; each tool case then sets its own
     * highlighted icon, while undo, redo and the touch-offset case set none.
     */
    public final void resetButtonIcons() {
        undoButton.setImageResource(R.drawable.icon_undo);
        redoButton.setImageResource(R.drawable.icon_redo);
        zoomButton.setImageResource(R.drawable.icon_zoom);
        eraseButton.setImageResource(R.drawable.icon_eraser);
        redrawButton.setImageResource(R.drawable.icon_draw);
    }

}
