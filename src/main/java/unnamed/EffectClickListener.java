/*
 * Handles Suit_Effect's buttons by code. Most of them show one adjustment or list panel through
 * show, which keeps at most one of the seven panels visible. Code 5 renders saveLayout into a
 * bitmap and saves it, reporting a failed save with a toast. Any code not listed falls to the
 * saturation panel.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.My_TextActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Effect;

/**
 * Suit_Effect's buttons: 0 contrast, 1 hue, 2 opacity, 3 back, 4 picture (closes the panel), 5 done,
 * 6 text, 7 stickers, 8 filters, 9 brightness, 10 saturation.
 */
public class EffectClickListener implements View.OnClickListener {
    public Suit_Effect effect;
    public int code;

    public EffectClickListener(Suit_Effect effect, int code) {
        this.effect = effect;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Suit_Effect e = effect;
        switch (code) {
            case 0: show(e.contrastLayout); break;
            case 1: show(e.hueLayout); break;
            case 2: show(e.seekBarLayout); break;
            case 3: e.onBackPressed(); break;
            case 4: show(null); break;
            case 5:
                // saveLayout must be laid out, since zero width or height makes createBitmap
                // throw. Drawing it captures whatever its children show at this moment.
                Bitmap bitmap = Bitmap.createBitmap(e.saveLayout.getWidth(), e.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
                e.saveLayout.draw(new Canvas(bitmap));
                try {
                    Suit_Effect.saveImage(e, bitmap);
                } catch (IOException ex) {
                    Toast.makeText(e, "Could not save", Toast.LENGTH_SHORT).show();
                }
                break;
            case 6: e.startActivity(new Intent(e, My_TextActivity.class)); break;
            case 7: show(e.stickerList); break;
            case 8: show(e.effectList); break;
            case 9: show(e.brightnessLayout); break;
            default: show(e.saturationLayout); break;
        }
    }

    // Shows the given panel and hides the others (null hides all).
    public void show(View panel) {
        Suit_Effect e = effect;
        // All seven panel fields must be non-null, because the loop calls setVisibility on each.
        View[] panels = {e.effectList, e.stickerList, e.brightnessLayout, e.saturationLayout, e.contrastLayout, e.hueLayout, e.seekBarLayout};
        for (View p : panels) {
            // Comparison is by reference, and null matches none, so code 4 hides every panel.
            p.setVisibility(p == panel ? View.VISIBLE : View.GONE);
        }
    }
}
