/*
 * Reopens the last result for more erasing. onCreate loads YourApplication.resultBitmap into a
 * DrawingView, so that field must be set before this screen starts, and the tool buttons switch
 * drawView's mode as the first erase screen does. Done writes the edited bitmap back to
 * YourApplication.resultBitmap, copies it into BG_Editor.editBitmap, shows it in
 * BG_Editor.originalPicImage and closes. There is no ad logic, and no other screen is finished.
 * Back and back_btn close without writing anything.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View.DrawingView;

import unnamed.ReEraseSeekListener;

public class BG_Re_EraseActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout doneLay, redoLay, undoLay,eraseLay, wandLayout, redrawLay,zoomLay,seekBarLayout;
    public ImageView backBtn, undoButton, redoButton, zoomButton, eraseButton, redrawButton;
    public DrawingView drawView;
    public SeekBar seekBarOne, seekBarTwo;

    @Override
    public void onBackPressed() {
        finish();
    }

    @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Done_lay:
                // The shared result and BG_Editor's static bitmap and view are updated on every
                // Done, so BG_Editor.originalPicImage must already be set.
                Bitmap resultBitmap = drawView.getFinalBitmap();
                YourApplication.resultBitmap = resultBitmap;
                BG_Editor.editBitmap = Bitmap.createBitmap(YourApplication.resultBitmap);
                BG_Editor.originalPicImage.setImageBitmap(resultBitmap);
                finish();
                break;
            case R.id.Undo_lay:
                // Unlike BG_EraseActivity, undo and redo here leave the icons alone, so the last
                // tool's highlight stays visible.
                seekBarLayout.setVisibility(View.GONE);
                this.drawView.undo();
                break;
            case R.id.Redo_lay:
                seekBarLayout.setVisibility(View.GONE);
                this.drawView.redo();
                break;
            case R.id.erase_lay:
                resetButtonIcons();
                eraseButton.setImageResource(R.drawable.icon_erasera);
                // The seek bars appear only with the erase and redraw tools; the other tool cases
                // hide them.
                seekBarLayout.setVisibility(View.VISIBLE);
                drawView.setMODE(drawView.MODE_ERASE);
                drawView.invalidate();
                break;
            case R.id.imageButton11:
                resetButtonIcons();
                seekBarLayout.setVisibility(View.GONE);
                // Only this case enables touch and sets drawView as its own touch listener; the
                // others change the mode alone.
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
                // Mode 5 is the start mode set in onCreate, so the zoom icon is also highlighted
                // when the screen opens.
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
        setContentView(R.layout.bg_activity_reerase);
        seekBarOne = (SeekBar) findViewById(R.id.seekBar);
        seekBarTwo = (SeekBar) findViewById(R.id.seekBar2);
        // seekBarTwo ranges from 0 to 200; seekBarOne keeps its layout maximum.
        seekBarTwo.setMax(200);
        seekBarLayout = (LinearLayout) findViewById(R.id.sbLayout);
        doneLay = (LinearLayout) findViewById(R.id.Done_lay);
        redoLay = (LinearLayout) findViewById(R.id.Redo_lay);
        undoLay = (LinearLayout) findViewById(R.id.Undo_lay);
        backBtn = (ImageView) findViewById(R.id.back_btn);
        eraseLay = (LinearLayout) findViewById(R.id.erase_lay);
        wandLayout = (LinearLayout) findViewById(R.id.imageButton11);
        redrawLay = (LinearLayout) findViewById(R.id.redraw_lay);
        zoomLay = (LinearLayout) findViewById(R.id.zoom_lay);

        doneLay.setOnClickListener(this);
        redoLay.setOnClickListener(this);
        undoLay.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        eraseLay.setOnClickListener(this);
        wandLayout.setOnClickListener(this);
        redrawLay.setOnClickListener(this);
        zoomLay.setOnClickListener(this);

        this.drawView = (DrawingView) findViewById(R.id.drawView);
        // The edit starts from the bitmap stored by the last Done; no intent extras are read.
        this.drawView.setImageBitmap(YourApplication.resultBitmap);


        // The listeners get this activity and an index, 0 for seekBarTwo and 1 for seekBarOne.
        // They are attached before the button ImageViews below are found.
        seekBarTwo.setOnSeekBarChangeListener(new ReEraseSeekListener(this, 0));
        seekBarOne.setOnSeekBarChangeListener(new ReEraseSeekListener(this, 1));

        undoButton = findViewById(R.id.btn_Undo_lay);
        redoButton = findViewById(R.id.btn_Redo_lay);
        zoomButton = findViewById(R.id.btn_zoom);
        eraseButton = findViewById(R.id.btn_erase);
        redrawButton = findViewById(R.id.btn_redraw);

        // Same start state as the zoom button: mode 5, zoom highlighted, seek bars hidden.
        // resetButtonIcons needs the five ImageViews found just above.
        this.drawView.setMODE(5);
        this.drawView.invalidate();
        resetButtonIcons();
        zoomButton.setImageResource(R.drawable.icon_zooma);
        seekBarLayout.setVisibility(View.GONE);

    }

    /**
     * Resets all five tool icons to their plain drawables before a tool case highlights one.
     */
    public final void resetButtonIcons() {
        undoButton.setImageResource(R.drawable.icon_undo);
        redoButton.setImageResource(R.drawable.icon_redo);
        zoomButton.setImageResource(R.drawable.icon_zoom);
        eraseButton.setImageResource(R.drawable.icon_eraser);
        redrawButton.setImageResource(R.drawable.icon_draw);
    }
}
