/*
 * Narrows FontAdapter's constructor to take a My_TextActivity; all four arguments pass unchanged
 * to FontAdapter, which builds one typeface per font name.
 */
package unnamed;

import android.content.Context;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.My_TextActivity;

/** My_TextActivity's font grid: a FontAdapter. */
public class FontListAdapter extends FontAdapter {
    public FontListAdapter(My_TextActivity activity, Context context, String[] fonts, int mode) {
        super(activity, context, fonts, mode);
    }
}
