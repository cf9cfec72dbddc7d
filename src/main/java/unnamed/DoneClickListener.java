package unnamed;

import java.io.File;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_All_Frame;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Done_Photo;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;

/**
 * BG_Done_Photo's buttons, as Done_Photo's: make new opens BG_All_Frame, share sends the frame
 * editor's saved file.
 */
public class DoneClickListener extends DonePhotoClickListener {

    public DoneClickListener(BG_Done_Photo done, int code) {
        super(done, code, BG_All_Frame.class);
    }

    @Override
    public File savedFile() {
        return BG_Editor.thisInstance.newfile;
    }
}
