package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_All_Frame;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Done_Photo;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Saved_PhotoSuit;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Start_Main;

/**
 * BG_Done_Photo's buttons: 0 saved photos, 1 make new, 2 share the saved file, 3 home, 4 back.
 */
public class DoneClickListener implements View.OnClickListener {
    public final BG_Done_Photo done;
    public final int code;

    public DoneClickListener(BG_Done_Photo done, int code) {
        this.done = done;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                done.startActivity(new Intent(done, Saved_PhotoSuit.class));
                break;
            case 1:
                done.startActivity(new Intent(done, BG_All_Frame.class));
                break;
            case 2:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(done, done.getPackageName() + ".provider",
                        BG_Editor.thisInstance.newfile));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                done.startActivity(Intent.createChooser(share, "Share"));
                break;
            case 3:
                done.startActivity(new Intent(done, Start_Main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case 4:
                done.finish();
                break;
        }
    }
}
