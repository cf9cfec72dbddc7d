/*
 * Runs the home screen. Each button is wired to a HomeClickListener with its own numeric code, and
 * the exit and permission dialogs are built once in onCreate. Opening an option goes through three
 * steps. checkPermissionsThenOpen checks the permission set for the SDK level and shows the
 * permission dialog if any is missing. showAdThenOpen uses the static counters in YourApplication
 * to decide whether an ad step comes first. openScreenForOption starts the matching activity. When
 * the permission request returns with every permission granted, onRequestPermissionsResult runs
 * the check again with pendingAction.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Timer;

import mehdi.sakout.fancybuttons.FancyButton;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_All_Frame;

import unnamed.AllowPermissionListener;
import unnamed.HomeClickListener;
import unnamed.AdWaitTask;
import unnamed.HomeBackgroundTask;
import unnamed.ConnectivityChecker;
import unnamed.InterstitialAdHelper;
import unnamed.AdHelper;

public class Start_Main extends AppCompatActivity {
    public static int lastSelected = -1;
    public static int pendingRequest;
    public static Bitmap selectedBitmap;
    public static int selectedSuit;
    public static int status;
    public final String appKey = "Men_Blazer_Photo_Suit_New(DordeTix)";
    /**
     * Checked below API 33; mediaPermissions is checked from API 33 (TIRAMISU) on.
     */
    public final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] mediaPermissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO};
    public ImageView womenButton;
    public ImageView bgChangeButton;
    public ImageView folderButton;
    public SharedPreferences prefs;
    public String androidId;
    public Dialog exitDialog;
    public ImageView settingButton;
    public ImageView menButton;
    public TextView privacyPolicyView;
    public int pendingAction;
    public Dialog permissionDialog;

    @Override
    public final void onBackPressed() {
        // super is not called, so Back never finishes the activity by itself; closing goes through
        // the dialog's buttons.
        exitDialog.show();
    }

    /**
     * Opens the option remembered in pendingAction once the permissions asked for from the
     * dialog are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults passes the loop too; checkPermissionsThenOpen then checks again
        // and shows the dialog if anything is still missing. The requestCode is not looked at.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        checkPermissionsThenOpen(pendingAction);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.start_main);

        androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        prefs = getPreferences(MODE_PRIVATE);

        settingButton = findViewById(R.id.setting);
        menButton = findViewById(R.id.men_btn);
        womenButton = findViewById(R.id.women_btn);
        bgChangeButton = findViewById(R.id.bg_change_btn);
        folderButton = findViewById(R.id.folder_btn);
        privacyPolicyView = findViewById(R.id.privacy_policy);

        LinearLayout adContainer = findViewById(R.id.Native_banner);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.ShimmerLayout_home);
        LinearLayout laygone = findViewById(R.id.lay_gone_changer);

        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.exit_dialogueexit);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT with a transparent window background makes the dialog cover the screen and
        // leaves the backdrop to its layout.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FancyButton yesBtn = exitDialog.findViewById(R.id.yes);
        FancyButton exitBtn = exitDialog.findViewById(R.id.exit);
        yesBtn.setOnClickListener(new HomeClickListener(this, 1));
        exitBtn.setOnClickListener(new HomeClickListener(this, 2));

        permissionDialog = new Dialog(this, R.style.Base_V23_Theme_AppCompat);
        permissionDialog.setCancelable(true);
        permissionDialog.setContentView(R.layout.dialog_permission);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        permissionDialog.getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        LinearLayout extraPart = permissionDialog.findViewById(R.id.extra_part);
        TextView allowBtn = permissionDialog.findViewById(R.id.allow_button);
        ImageView closeBtn = permissionDialog.findViewById(R.id.close_btn);
        extraPart.setOnClickListener(new HomeClickListener(this, 9));
        allowBtn.setOnClickListener(new AllowPermissionListener(this));
        closeBtn.setOnClickListener(new HomeClickListener(this, 0));

        Log.e("ads_id_exchange", "home--");
        AdHelper.init(this);

        settingButton.setOnClickListener(new HomeClickListener(this, 3));
        menButton.setOnClickListener(new HomeClickListener(this, 4));
        womenButton.setOnClickListener(new HomeClickListener(this, 5));
        bgChangeButton.setOnClickListener(new HomeClickListener(this, 6));
        folderButton.setOnClickListener(new HomeClickListener(this, 7));
        privacyPolicyView.setOnClickListener(new HomeClickListener(this, 8));

        // A missing key reads as 0, so first runs qualify; the task only starts while the stored
        // value is 0 or 1 and a network is active or connecting.
        if (isNetworkAvailable() && prefs.getInt(appKey, 0) <= 1) {
            new HomeBackgroundTask(this, 0).execute();
        }
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, and that is treated as
        // offline; a link that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Options 0 and 1 both open All_Suit, and 2 opens BG_All_Frame. Any other value, including 3
     * or a negative one, opens Saved_PhotoSuit.
     */
    public final void openScreenForOption(int i) {
        if (i == 0) {
            startActivity(new Intent(this, All_Suit.class));
        } else if (i == 1) {
            startActivity(new Intent(this, All_Suit.class));
        } else if (i == 2) {
            startActivity(new Intent(Start_Main.this, BG_All_Frame.class));
        } else {
            startActivity(new Intent(Start_Main.this, Saved_PhotoSuit.class));
        }
    }

    public final void showAdThenOpen(int i) {
        // Offline, or for option 3, the screen opens at once and the counter is left alone.
        if (ConnectivityChecker.isConnected(this) && i != 3) {
            // With the defaults (counter 1, frequency 2, max 3), the first call opens directly and
            // moves the counter to 2. The second call takes the ad path and moves it to 3. The
            // third opens directly, resets to 0 and then moves to 1. So the ad path comes on calls
            // 2, 5, 8 and so on.
            if (YourApplication.adCounter == YourApplication.adFrequency) {
                if (YourApplication.adEnabledFlag == 1) {
                    openScreenForOption(i);
                    InterstitialAdHelper.show(this);
                } else {
                    AdHelper.load(this);
                    // Polls until the ad step is done, then opens the screen
                    Timer timer = new Timer();
                    // The first run is immediate and it repeats every 5 ms; the task gets the
                    // timer and the option so it can act on both.
                    timer.schedule(new AdWaitTask(this, timer, i), 0, 5);
                }
            } else {
                openScreenForOption(i);
            }

            // The reset comes before the increment, so once the counter reaches adMaxCount the
            // next value is 1, not adMaxCount + 1.
            if (YourApplication.adCounter >= YourApplication.adMaxCount) {
                YourApplication.adCounter = 0;
            }
            YourApplication.adCounter++;
        } else {
            openScreenForOption(i);
        }
    }

    /**
     * The first missing permission shows the dialog and stops; only when every permission in the
     * set is granted is the dialog dismissed and the option passed on.
     */
    public final void checkPermissionsThenOpen(int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : mediaPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionDialog.show();
                    return;
                }
            }
            permissionDialog.dismiss();
            showAdThenOpen(i);
        } else {
            for (String permission : storagePermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionDialog.show();
                    return;
                }
            }
            permissionDialog.dismiss();
            showAdThenOpen(i);
        }
    }
}
