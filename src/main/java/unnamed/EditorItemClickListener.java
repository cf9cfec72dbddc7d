/*
 * Loads the tapped frame's back and front images with Glide into BG_Editor's two static frame
 * views. Position indexes FrameData.backImages and frontImages in parallel, so both lists must
 * share order and length, and their entries must be Strings.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;

/**
 * BG_Editor's frame grid (code 1): a tap swaps both frame layers to the tapped frame.
 */
public class EditorItemClickListener implements AdapterView.OnItemClickListener {
    public final BG_Editor editor;
    public final int code;

    public EditorItemClickListener(BG_Editor editor, int code) {
        this.editor = editor;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Glide.with(editor).load((String) FrameData.backImages.get(position)).into(BG_Editor.backPicView);
        Glide.with(editor).load((String) FrameData.frontImages.get(position)).into(BG_Editor.frontPicView);
    }
}
