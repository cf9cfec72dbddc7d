package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;

/**
 * The permission dialog's allow button: requests the permissions the check found missing (media
 * from API 33, storage below). Start_Main opens pendingAction once they are granted.
 */
public class AllowPermissionListener implements View.OnClickListener {
    public final Start_Main home;

    public AllowPermissionListener(Start_Main home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        String[] wanted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? home.mediaPermissions : home.storagePermissions;
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(home, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        ActivityCompat.requestPermissions(home, missing.toArray(new String[0]), 1);
    }
}
