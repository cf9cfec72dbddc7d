/*
 * Handles the result screen's buttons, choosing the action by code. The two-argument constructor
 * targets All_Suit and shares the file saved by Change_Background. A subclass passes its own
 * make-new screen and overrides savedFile, so one switch serves both result screens. Sharing needs
 * the file to exist and a FileProvider registered under the package name plus ".provider".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.All_Suit;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Change_Background;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Done_Photo;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Saved_PhotoSuit;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;

/**
 * Done_Photo's buttons: 0 saved photos, 1 make new, 2 share the saved file, 3 home, 4 back.
 */
public class DonePhotoClickListener implements View.OnClickListener {
    public final Activity done;
    public final int code;
    /**
     * Screen opened by make new (code 1).
     */
    public final Class<?> newScreen;

    public DonePhotoClickListener(Done_Photo done, int code) {
        this(done, code, All_Suit.class);
    }

    public DonePhotoClickListener(Activity done, int code, Class<?> newScreen) {
        this.done = done;
        this.code = code;
        this.newScreen = newScreen;
    }

    /**
     * Overridable source of the file shared by code 2; it is read at click time, so
     * Change_Background.instance must be set by then.
     */
    public File savedFile() {
        return Change_Background.instance.savedFile;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                done.startActivity(new Intent(done, Saved_PhotoSuit.class));
                break;
            case 1:
                done.startActivity(new Intent(done, newScreen));
                break;
            case 2:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(done, done.getPackageName() + ".provider",
                        savedFile()));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                done.startActivity(Intent.createChooser(share, "Share"));
                break;
            case 3:
                // NEW_TASK with CLEAR_TASK removes every screen in the task, so home starts alone
                // and back from it leaves the app.
                done.startActivity(new Intent(done, Start_Main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case 4:
                done.finish();
                break;
        }
    }
}
