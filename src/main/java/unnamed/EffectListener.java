/*
 * Adds a new ImageView, centred in Suit_Effect's textLayout, for each tapped sticker or styled
 * text. Each view gets a ViewTouchListener so it can be dragged. A sticker gets a fixed square
 * that Glide fills from AssetData.stickerList, and a text bitmap gets wrap-content size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Suit_Effect;

/**
 * Places a tapped sticker, or the styled text from My_TextActivity, in the middle of Suit_Effect's
 * picture, where a finger then drags it.
 */
public class EffectListener implements FontSet {
    public Suit_Effect effect;

    public EffectListener(Suit_Effect effect) {
        this.effect = effect;
    }

    public void onItemClick(View view, int position) {
        // 120 dp converted to pixels: at a density of 2.0 this is 240 px.
        int size = (int) (120 * effect.getResources().getDisplayMetrics().density);
        Glide.with(effect).load(AssetData.stickerList.get(position)).into(place(size));
    }

    @Override
    public void onTextStyled(Bitmap bitmap) {
        // WRAP_CONTENT on both sides lets the view take the text bitmap's own size.
        place(RelativeLayout.LayoutParams.WRAP_CONTENT).setImageBitmap(bitmap);
    }

    public ImageView place(int size) {
        ImageView view = new ImageView(effect);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setOnTouchListener(new ViewTouchListener());
        effect.textLayout.addView(view, params);
        return view;
    }
}
