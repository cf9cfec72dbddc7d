/*
 * Runs the erase screen. onCreate loads YourApplication.previewBitmap into a DrawingView, and this
 * activity handles clicks for all eight tool and navigation buttons. Erase, redraw and zoom each
 * reset the five icons, swap in their own marked drawable and set a DrawingView mode. The brush
 * size panel is shown only for erase and redraw. Done writes the view's final bitmap to
 * YourApplication.previewBitmap and to Jacket_Editor's static editedBitmap and selectPicView, then
 * finishes. Back, whether the key or the button, finishes without writing anything.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.annotation.SuppressLint;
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

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View.DrawingView;

import unnamed.EraseSeekListener;

public class Re_EraseActivity extends AppCompatActivity implements  View.OnClickListener {
    public ImageView undoIcon, redoIcon, zoomIcon, eraseIcon, redrawIcon;
    public ImageView backButton;

    public LinearLayout sizeLayout;
    public LinearLayout redrawLayout, zoomLayout, eraseLayout, wandLayout, redoLayout, doneLayout,undoLayout;

    public DrawingView drawingView;
    /**
     * seekBar2 gets a maximum of 200 while slider keeps the default of 100. Each gets an
     * EraseSeekListener with this activity and 0 or 1.
     */
    public SeekBar slider, seekBar2;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @SuppressLint({"Recycle", "ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both window requests come before setContentView, since requestWindowFeature is rejected
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reerase);

        this.slider = findViewById(R.id.seekBar);
        this.seekBar2 = findViewById(R.id.seekBar2);

        seekBar2.setMax(200);

        this.sizeLayout = findViewById(R.id.sbLayout);
        this.doneLayout = findViewById(R.id.Done_lay);
        this.redoLayout = findViewById(R.id.Redo_lay);
        this.undoLayout = findViewById(R.id.Undo_lay);
        this.backButton = findViewById(R.id.back_btn);
        this.eraseLayout = findViewById(R.id.erase_lay);
        this.wandLayout = findViewById(R.id.imageButton11);
        this.redrawLayout = findViewById(R.id.redraw_lay);
        this.zoomLayout = findViewById(R.id.zoom_lay);

        this.doneLayout.setOnClickListener(this);
        this.redoLayout.setOnClickListener(this);
        this.undoLayout.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.eraseLayout.setOnClickListener(this);
        this.wandLayout.setOnClickListener(this);
        this.redrawLayout.setOnClickListener(this);
        this.zoomLayout.setOnClickListener(this);

        drawingView = (DrawingView) findViewById(R.id.drawView);

        // The DrawingView is given the shared preview bitmap object itself.
        drawingView.setImageBitmap(YourApplication.previewBitmap);

        seekBar2.setOnSeekBarChangeListener(new EraseSeekListener(this,0));
        slider.setOnSeekBarChangeListener(new EraseSeekListener(this,1));


        this.undoIcon = findViewById(R.id.btn_Undo_lay);
        this.redoIcon = findViewById(R.id.btn_Redo_lay);

        this.zoomIcon = findViewById(R.id.btn_zoom);
        this.eraseIcon = findViewById(R.id.btn_erase);
        this.redrawIcon = findViewById(R.id.btn_redraw);

        // Mode 5 is the same mode the zoom button sets, so the screen opens as if zoom had been
        // picked. That is why the zoom icon is marked and the size panel hidden just after.
        drawingView.setMODE(5);
        drawingView.invalidate();
        resetIcons();
        zoomIcon.setImageResource(R.drawable.icon_zooma);
        sizeLayout.setVisibility(View.GONE);
    }

    @SuppressLint({"NonConstantResourceId", "ResourceAsColor"})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.Done_lay: {
                // Jacket_Editor.selectPicView must already exist, because in this code it is set
                // only by Jacket_Editor.onCreate.
                YourApplication.previewBitmap = drawingView.getFinalBitmap();
                Jacket_Editor.editedBitmap = Bitmap.createBitmap(YourApplication.previewBitmap);

                Jacket_Editor.selectPicView.setImageBitmap(YourApplication.previewBitmap);

                finish();
                break;
            }
            case R.id.Redo_lay: {
                // Undo and redo hide the size panel but leave the current mode and icons as they
                // are.
                sizeLayout.setVisibility(View.GONE);
                drawingView.redo();
                break;
            }

            case R.id.Undo_lay: {
                sizeLayout.setVisibility(View.GONE);
                drawingView.undo();
                break;
            }

            case R.id.erase_lay: {

                resetIcons();
                eraseIcon.setImageResource(R.drawable.icon_erasera);
                // The size panel appears only for erase and redraw, the two brush tools.
                sizeLayout.setVisibility(View.VISIBLE);


                drawingView.setMODE(drawingView.MODE_ERASE);
                drawingView.invalidate();
                break;
            }

            case R.id.redraw_lay: {
                resetIcons();
                redrawIcon.setImageResource(R.drawable.icon_drawa);
                sizeLayout.setVisibility(View.VISIBLE);
                drawingView.setMODE(drawingView.MODE_SHADER);
                drawingView.invalidate();
                break;
            }
            case R.id.zoom_lay: {
                resetIcons();
                zoomIcon.setImageResource(R.drawable.icon_zooma);
                sizeLayout.setVisibility(View.GONE);
                drawingView.setMODE(5);
                drawingView.invalidate();
                break;
            }
            case R.id.imageButton11: {

                resetIcons();
                sizeLayout.setVisibility(View.GONE);
                // The wand tool turns touch on and makes the DrawingView its own touch listener
                // before switching to MODE_OFFSET. Unlike the other tools, it marks no icon.
                drawingView.touchEnabled = true;
                drawingView.setOnTouchListener(drawingView);
                drawingView.setMODE(drawingView.MODE_OFFSET);
                drawingView.invalidate();
                break;
            }

            case R.id.back_btn: {
                finish();
                break;
            }
        }
    }

    /**
     * Puts the plain drawable back on all five icons so a caller can then mark just one. The undo
     * and redo icons are reset as well, though no case here marks them.
     */
    public final void resetIcons() {
        undoIcon.setImageResource(R.drawable.icon_undo);
        redoIcon.setImageResource(R.drawable.icon_redo);
        zoomIcon.setImageResource(R.drawable.icon_zoom);
        eraseIcon.setImageResource(R.drawable.icon_eraser);
        redrawIcon.setImageResource(R.drawable.icon_draw);
    }
}
