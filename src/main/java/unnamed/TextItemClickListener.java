/*
 * Applies a tapped grid item to the txtPreview TextView in the way that code selects. Code 1 sets
 * the typeface from the FontAdapter's faces. Every other code decodes the ImageGridAdapter's
 * drawable at that position and then uses it in one of three ways: it tiles it as a shader (code
 * 0), uses its top-left pixel as the shadow colour when the grid's tag is "shadow", or uses that
 * pixel as the text colour otherwise.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * Grids of the text screen: 0 shader (the swatch tiles the letters), 1 font, 2 colour (the swatch's
 * colour, for the shadow after the shadow-colour button, else for the text, keeping its transparency).
 */
public class TextItemClickListener implements AdapterView.OnItemClickListener {
    public Activity activity;
    public int code;

    public TextItemClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView t = activity.findViewById(R.id.txtPreview);
        if (code == 1) {
            // The font grid's adapter must be a FontAdapter, and position indexes its faces array
            // directly.
            t.setTypeface(((FontAdapter) parent.getAdapter()).faces[position]);
            return;
        }
        // Every non-font grid must hold an ImageGridAdapter, and the whole resource is decoded
        // again on each tap.
        Bitmap swatch = BitmapFactory.decodeResource(activity.getResources(), ((ImageGridAdapter) parent.getAdapter()).ids[position]);
        if (code == 0) {
            t.getPaint().setShader(new BitmapShader(swatch, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else if ("shadow".equals(parent.getTag())) {
            // Only the colour changes here, because the radius and offsets are read back so the
            // shadow sliders' settings are kept.
            t.setShadowLayer(t.getShadowRadius(), t.getShadowDx(), t.getShadowDy(), swatch.getPixel(0, 0));
        } else {
            // The shader is cleared first because a shader left on the paint would draw over the
            // plain text colour.
            t.getPaint().setShader(null);
            // RGB comes from the swatch and alpha from the current colour, so the transparency
            // slider's value survives. For example, swatch 0xFF336699 with current colour
            // 0x80FFFFFF gives 0x80336699.
            t.setTextColor(swatch.getPixel(0, 0) & 0xFFFFFF | t.getCurrentTextColor() & 0xFF000000);
        }
        // The shader is changed on the paint directly, which the view does not notice, so it is
        // redrawn explicitly.
        t.invalidate();
    }
}
