/*
 * Builds a full-screen crop screen. It inflates the crop layout, applies the bundled fonts to the
 * header and button labels, and places a new CropOverlayView inside the frame container. It wires
 * the back, done, reset and close controls to CropClickListener objects that receive this
 * activity. It also prepares an Intent aimed at Suit_Editor and stores it in a field.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.CropClickListener;
import unnamed.CropOverlayView;

public class Crop_second extends BaseActivity {
    public CropOverlayView cropView;
    public FrameLayout frameLayout;
    public LinearLayout resetLayout;
    public LinearLayout doneLayout;
    /**
     * Static, so a single value is shared by every instance of this activity and can be read
     * without a reference to one.
     */
    public static Path cropPath;
    public Intent editorIntent;
    public RelativeLayout closeView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView below, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.crop_second);
        ((TextView) findViewById(R.id.header)).setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Bold.otf"));
        ((TextView) findViewById(R.id.reset_text)).setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        ((TextView) findViewById(R.id.done_text)).setTypeface(Typeface.createFromAsset(getAssets(), "Nexa Light.otf"));
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new CropClickListener(this, 0));
        this.resetLayout = (LinearLayout) findViewById(R.id.reset);
        this.doneLayout = (LinearLayout) findViewById(R.id.done);
        this.frameLayout = (FrameLayout) findViewById(R.id.frame);
        // Created in code rather than inflated, then added last to the frame, so it draws above
        // any children the layout already gave that frame.
        this.cropView = new CropOverlayView(this);
        this.frameLayout.addView(this.cropView);
        // One listener class serves all four controls, and the integer tells them apart: 0 back, 1
        // done, 2 close, 3 reset.
        this.doneLayout.setOnClickListener(new CropClickListener(this, 1));
        this.resetLayout.setOnClickListener(new CropClickListener(this, 3));
        this.closeView = (RelativeLayout) findViewById(R.id.closeView);
        this.closeView.setOnClickListener(new CropClickListener(this, 2));
        ImageView imageView = (ImageView) findViewById(R.id.CloseView);
        Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.setContentView(R.layout.dialog);
        // Only built here and kept in a field, with Suit_Editor as the target screen.
        this.editorIntent = new Intent(this, Suit_Editor.class);
    }
}
