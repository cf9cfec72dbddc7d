/*
 * Passes a colour from a dialog button on to ColorSelectedCallback. The wheel's colour, alpha
 * included, is read at the moment of the click, and the dialog is passed along. The which argument
 * is not consulted, so any button bound to this listener reports the colour.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The colour dialog's OK: hands the wheel's colour to the callback.
 */
public class ColorOkClickListener implements DialogInterface.OnClickListener {
    public final ColorPickerHolder holder;
    public final ColorSelectedCallback callback;

    public ColorOkClickListener(ColorPickerHolder holder, ColorSelectedCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onColorSelected(dialog, holder.wheelView.getSelectedColor());
    }
}
