package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * The media scanner has indexed a picture saved by BG_Editor (0) or Change_Background (1).
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int code;

    public ScanCompletedListener(int code) {
        this.code = code;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ScanCompleted", path + " -> " + uri);
    }
}
