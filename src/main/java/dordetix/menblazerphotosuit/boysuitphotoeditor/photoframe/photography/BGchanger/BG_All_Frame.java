/*
 * Opens a screen with a back button and a waiting dialog, then starts a FrameLoadTask that is
 * given this activity. The static fields are shared by the whole class, and other code can reach
 * the latest screen through the static instance.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

import unnamed.BackClickListener;
import unnamed.FrameLoadTask;

public class BG_All_Frame extends AppCompatActivity {
    /**
     * Set in onCreate to the latest created activity, so code that only knows the class can reach
     * it.
     */
    public static BG_All_Frame instance;
    public static ArrayList frameItems = null;
    public static int selectedPosition = 0;
    public static int selectedIndex = 0;
    public static int sampleCount = 0;
    public static int frameIndex = 0;
    public ImageView backButton;
    public static ArrayList frameList;
    public String selectedFrame = null;
    public Dialog waitingDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.bg_all_frame);
        instance = this;
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        // The dialog is shown before the load task starts, and nothing in this class dismisses it.
        this.waitingDialog = new Dialog(this, R.style.TransparentBackground);
        this.waitingDialog.setContentView(R.layout.waiting_dilog);
        this.waitingDialog.show();
        // frameList is static, so this replaces the one list shared by all instances, and it does
        // so before the task starts.
        this.frameList = new ArrayList<>();
        new FrameLoadTask(this).execute("");
        this.backButton.setOnClickListener(new BackClickListener(this, 2));
    }
}
