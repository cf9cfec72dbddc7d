package unnamed;

import android.app.Activity;

/** BG_Crop_first's name for the crop result callback. */
public class CropToolListener extends CropListener {
    public CropToolListener(Activity owner, int code) {
        super(owner, code);
    }
}
