package unnamed;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Effect;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.TestActivity;

/** Once the media scanner has the picture Suit_Effect saved, TestActivity shows it (code: only 2 is used). */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public Suit_Effect effect;

    public MediaScanListener(int code, Suit_Effect effect) {
        this.effect = effect;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        effect.startActivity(new Intent(effect, TestActivity.class));
    }
}
