package unnamed;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.My_TextActivity;

/** My_TextActivity's focus listener: the same as TextFocusListener. */
public class FocusChangeListener extends TextFocusListener {
    public FocusChangeListener(My_TextActivity activity) {
        super(activity, 1);
    }
}
