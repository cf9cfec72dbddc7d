/*
 * Writes the picked colour into EditorSeekBarListener's shared static tint, then has applyFilter
 * redraw BG_Editor with it. The tint stays set after the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;

/**
 * BG_Editor's face colour (code 3): the picked colour tints the photo.
 */
public class ColorSelectedCallback {
    public final BG_Editor editor;
    public final int code;

    public ColorSelectedCallback(BG_Editor editor, int code) {
        this.editor = editor;
        this.code = code;
    }

    public void onColorSelected(DialogInterface dialog, int color) {
        EditorSeekBarListener.tint = color;
        EditorSeekBarListener.applyFilter(editor);
    }
}
