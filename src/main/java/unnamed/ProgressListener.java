/*
 * Adds no behaviour of its own; the activity and code pass straight to TextSeekBarListener.
 */
package unnamed;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.My_TextActivity;

/** My_TextActivity's sliders; its codes 0..4 are TextSeekBarListener's. */
public class ProgressListener extends TextSeekBarListener {
    public ProgressListener(My_TextActivity activity, int code) {
        super(activity, code);
    }
}
