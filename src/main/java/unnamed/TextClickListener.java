/*
 * Dispatches the text screen's buttons by code. Most codes reveal one of four panels through
 * show(), and two apply a gradient shader to the preview's paint. Save renders the preview into a
 * bitmap that done() hands to BG_Editor as a fresh sticker before the screen closes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Addtext.My_TextActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * Buttons of the text screen (layout addtext_dialogbox): 0 format, 1 shadow colour, 2 text, 3 save,
 * 4 fonts, 5 shaders, 6 colours, 7 candy, 8 metal. Save hands the preview back as a bitmap.
 */
public class TextClickListener implements View.OnClickListener {
    /**
     * The panels that show() toggles; at most one is visible at a time.
     */
    public static final int[] PANELS = {R.id.format, R.id.gridview_color, R.id.lstFonts1, R.id.shader_layout};
    public Activity activity;
    public int code;

    public TextClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        TextView preview = activity.findViewById(R.id.txtPreview);
        View colors = activity.findViewById(R.id.gridview_color);
        switch (code) {
            case 0: show(R.id.format); break;
            case 1:
                show(R.id.gridview_color);
                colors.setTag("shadow"); // the next colour tap sets the shadow colour
                break;
            case 2:
                // Passing 0 matches no panel id, so all four panels hide before the text field
                // takes focus and the keyboard appears.
                show(0);
                View content = activity.findViewById(R.id.txtContent);
                content.requestFocus();
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(content, 0);
                break;
            case 3:
                // The bitmap takes the preview's current size, so the preview must be laid out; a
                // zero width or height makes createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
                preview.draw(new Canvas(bitmap));
                done(bitmap);
                activity.finish();
                break;
            case 4: show(R.id.lstFonts1); break;
            case 5: show(R.id.shader_layout); break;
            case 6:
                show(R.id.gridview_color);
                colors.setTag(null);
                break;
            case 7:
                // At 80 px text, s is 20, so the pattern repeats every 20 px in x and y: half
                // pink, half white, with a hard edge at the midpoint.
                float s = preview.getTextSize() / 4;
                preview.getPaint().setShader(new LinearGradient(0, 0, s, s, new int[]{0xFFFF4081, 0xFFFF4081, 0xFFFFFFFF, 0xFFFFFFFF},
                        new float[]{0, 0.5f, 0.5f, 1}, Shader.TileMode.REPEAT));
                preview.invalidate();
                break;
            default:
                // Every code from 8 up lands here: a vertical light-to-dark grey over half the
                // text size, mirrored back over the next half.
                preview.getPaint().setShader(new LinearGradient(0, 0, 0, preview.getTextSize() / 2, 0xFFF5F5F5, 0xFF616161, Shader.TileMode.MIRROR));
                preview.invalidate();
                break;
        }
    }

    // Shows the panel with this id and hides the others.
    public void show(int id) {
        for (int panel : PANELS) {
            activity.findViewById(panel).setVisibility(panel == id ? View.VISIBLE : View.GONE);
        }
    }

    // Addtext screen: the text goes back to BG_Editor, which opened it, as a new sticker.
    public void done(Bitmap bitmap) {
        ((My_TextActivity) activity).faceAttach = bitmap;
        // The bitmap goes to whatever lastTouchedSticker holds after addStickerView(), so that
        // call must leave the new sticker there.
        BG_Editor editor = BG_Editor.thisInstance;
        editor.addStickerView();
        editor.lastTouchedSticker.setImageBitmap(bitmap);
    }
}
