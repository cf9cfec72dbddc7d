/*
 * Hosts a DrawingView that edits the static sourceBitmap, with a tool row and a slider row. Each
 * tool press clears the tint on all four tool icons, tints the chosen one, switches the view's
 * mode and redraws it. Undo and redo step the view's historyIndex through its paths list: they
 * reset the view to backupBitmap and replay the history up to the new index. Done passes the
 * view's final bitmap to Suit_Editor.showResult before finishing. sourceBitmap must be set before
 * this activity starts, because onCreate reads it only once.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View.DrawingView;

import unnamed.EraseSeekListener;

public class Erase_Photo extends Activity implements View.OnClickListener {
    /**
     * Static, so the caller can fill it before launching the activity; onCreate hands it straight
     * to the DrawingView.
     */
    public static Bitmap sourceBitmap;
    public DrawingView drawingView;
    public ImageButton doneButton;
    public ImageButton redoButton;
    public ImageButton undoButton;
    public ImageButton closeButton;
    public SeekBar seekBar;
    public SeekBar seekBar2;
    public ImageView eraseIcon;
    public ImageView wandIcon;
    public ImageView redrawIcon;
    public ImageView zoomIcon;
    public LinearLayout seekBarLayout;

    public LinearLayout eraseLayout;
    public LinearLayout wandLayout;
    public LinearLayout redrawLayout;
    public LinearLayout zoomLayout;

    @Override
    public final void onBackPressed() {
        // Closes the screen without going through super, so the result is the same as the close
        // button: nothing is passed to Suit_Editor.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.erase_photo);
        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.seekBar2 = (SeekBar) findViewById(R.id.seekBar2);
        // seekBar2 ranges from 0 to 200, while seekBar keeps the range from the layout or the
        // platform default.
        this.seekBar2.setMax(200);
        this.seekBarLayout = (LinearLayout) findViewById(R.id.sbLayout);
        this.eraseIcon = (ImageView) findViewById(R.id.erase);
        this.wandIcon = (ImageView) findViewById(R.id.wand);
        this.redrawIcon = (ImageView) findViewById(R.id.redraw);
        this.zoomIcon = (ImageView) findViewById(R.id.zoom);
        this.doneButton = (ImageButton) findViewById(R.id.imageButton6);
        this.redoButton = (ImageButton) findViewById(R.id.imageButton7);
        this.undoButton = (ImageButton) findViewById(R.id.imageButton8);
        this.closeButton = (ImageButton) findViewById(R.id.imageButton9);
        this.eraseLayout = (LinearLayout) findViewById(R.id.imageButton10);
        this.wandLayout = (LinearLayout) findViewById(R.id.imageButton11);
        this.redrawLayout = (LinearLayout) findViewById(R.id.imageButton12);
        this.zoomLayout = (LinearLayout) findViewById(R.id.imageButton13);
        this.doneButton.setOnClickListener(this);
        this.redoButton.setOnClickListener(this);
        this.undoButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.eraseLayout.setOnClickListener(this);
        this.wandLayout.setOnClickListener(this);
        this.redrawLayout.setOnClickListener(this);
        this.zoomLayout.setOnClickListener(this);
        this.drawingView = (DrawingView) findViewById(R.id.drawView);
        this.drawingView.setImageBitmap(sourceBitmap);
        // The integer tells the two sliders apart inside the shared listener class: 1 for
        // seekBar2, 0 for seekBar.
        this.seekBar2.setOnSeekBarChangeListener(new EraseSeekListener(this, 1));
        this.seekBar.setOnSeekBarChangeListener(new EraseSeekListener(this, 0));
        // Opens in the same state as a tap on the erase tool: the slider row is shown, the erase
        // icon is tinted and erase mode is active.
        int color = getResources().getColor(R.color.textColorPrimaryInverse);
        this.seekBarLayout.setVisibility(View.VISIBLE);
        this.eraseIcon.setColorFilter(color);
        this.drawingView.setMODE(this.drawingView.MODE_ERASE);
        this.drawingView.invalidate();
    }

    @Override
    public void onClick(View view) {
        // Every click clears all four icon tints before the switch runs, so only the chosen tool
        // stays highlighted. Done, redo, undo and close also run this code and leave every icon
        // untinted.
        int color = getResources().getColor(R.color.textColorPrimaryInverse);
        this.eraseIcon.setColorFilter(null);
        this.redrawIcon.setColorFilter(null);
        this.wandIcon.setColorFilter(null);
        this.zoomIcon.setColorFilter(null);
        switch (view.getId()) {
            case R.id.imageButton10:
                this.seekBarLayout.setVisibility(View.VISIBLE);
                this.eraseIcon.setColorFilter(color);
                this.drawingView.setMODE(this.drawingView.MODE_ERASE);
                this.drawingView.invalidate();
                return;
            case R.id.imageButton11:
                this.wandIcon.setColorFilter(color);
                // Wand and zoom hide the slider row.
                this.seekBarLayout.setVisibility(View.GONE);
                // Only the wand case turns touch on and makes the view its own touch listener.
                // Later mode changes do not undo this.
                this.drawingView.touchEnabled = true;
                this.drawingView.setOnTouchListener(this.drawingView);
                this.drawingView.setMODE(this.drawingView.MODE_OFFSET);
                this.drawingView.invalidate();
                return;
            case R.id.imageButton12:
                this.redrawIcon.setColorFilter(color);
                this.seekBarLayout.setVisibility(View.VISIBLE);
                this.drawingView.setMODE(this.drawingView.MODE_SHADER);
                this.drawingView.invalidate();
                return;
            case R.id.imageButton13:
                this.zoomIcon.setColorFilter(color);
                this.seekBarLayout.setVisibility(View.GONE);
                this.drawingView.setMODE(5);
                this.drawingView.invalidate();
                return;
            case R.id.imageButton6:
                // The result is handed over before finish(), while the view and its bitmap still
                // exist.
                Suit_Editor.showResult(this.drawingView.getFinalBitmap());
                finish();
                return;
            case R.id.imageButton7:
                DrawingView redoView = this.drawingView;
                ArrayList redoPaths = redoView.paths;
                // The logged boolean is the opposite of the test below, so true means redo is
                // blocked.
                Log.i("testings", (redoView.historyIndex + 1 >= redoPaths.size()) + " Curindx " + redoView.historyIndex + " " + redoPaths.size());
                // Redo only runs when a later entry exists. For example, with 3 paths and
                // historyIndex 1, the test 2 < 3 passes and the index becomes 2; at index 2 the
                // test 3 < 3 fails, and the code only redraws.
                if (redoView.historyIndex + 1 < redoPaths.size()) {
                    // Resetting to the backup first makes the replay start from the unedited image
                    // instead of drawing over the current strokes.
                    redoView.setImageBitmap(redoView.backupBitmap);
                    redoView.historyIndex++;
                    redoView.replayHistory();
                }
                redoView.invalidate();
                return;
            case R.id.imageButton8:
                DrawingView undoView = this.drawingView;
                // The reset happens before the index check, so even with historyIndex already at
                // -1 the view is set back to backupBitmap.
                undoView.setImageBitmap(undoView.backupBitmap);
                int index = undoView.historyIndex;
                ArrayList undoPaths = undoView.paths;
                Log.i("testings", "Performing UNDO Curindx " + index + "  " + undoPaths.size());
                // The index can go down to -1 at most. For example, index 0 becomes -1 and the
                // replay starts from the bare backup.
                if (undoView.historyIndex >= 0) {
                    undoView.historyIndex--;
                    undoView.replayHistory();
                    Log.i("testings", " Curindx " + undoView.historyIndex + "  " + undoPaths.size());
                }
                undoView.invalidate();
                return;
            case R.id.imageButton9:
                // Finishes without calling showResult, so the edits are not passed on.
                finish();
                return;
            default:
                return;
        }
    }
}
