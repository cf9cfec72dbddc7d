/*
 * Exercises the effects screen Suit_Effect and the two text screens under Robolectric with native
 * graphics: filters, sliders and stickers change real pixels that are read back, Done writes a
 * JPEG and moves on to TestActivity, and text made in either text screen returns to the screen
 * that opened it. Each test starts from a fresh Suit_Effect built on the 60 by 60 picture in the
 * static Suit_Editor.editedBitmap, using helpers from CropEraseTest.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.idleUntil;
import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.nextStarted;
import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.CropEraseTest.solid;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_All_Frame;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;
import unnamed.EffectHandler;
import unnamed.FontAdapter;
import unnamed.FrameLoadTask;
import unnamed.ImageUtils;
import unnamed.MediaScanListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectTextTest {
    /**
     * The Addtext My_TextActivity is named in full because the plain name My_TextActivity in this
     * file resolves to the class of that name in this package.
     */
    static final Class<dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Addtext.My_TextActivity> ADD = dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Addtext.My_TextActivity.class;
    Suit_Effect effect;

    @Before
    public void setUp() {
        Suit_Editor.editedBitmap = solid(60, 60, 0xFF806040);
        effect = Robolectric.buildActivity(Suit_Effect.class).setup().get();
        // Idling lets the screen run the work it posted during setup, so the effect list has bound
        // its items before they are clicked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterTapChangesThePicturesPixels() {
        assertEquals(7, effect.effectList.getAdapter().getItemCount());
        effect.effectList.findViewHolderForAdapterPosition(1).itemView.performClick(); // "Bright"
        Bitmap shown = ((BitmapDrawable) effect.mainImageView.getDrawable()).getBitmap();
        assertSame(effect.filteredBitmap, shown);
        // The start colour has channels 128, 96 and 64; Bright raises each by 40 to 168, 136 and
        // 104, writing into filteredBitmap while the source bitmap keeps its colour.
        assertEquals(Color.rgb(168, 136, 104), shown.getPixel(30, 30));
        assertEquals(0xFF806040, effect.bitmap.getPixel(30, 30));
    }

    @Test
    public void stickerTapsAddViewsThatDragApartAndBothSave() throws Exception {
        effect.stickerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View item = effect.stickerList.getChildAt(0);
        // Centre of the first sticker cell; a DOWN then UP there is one tap, and two taps add two
        // separate ImageViews to textLayout.
        float x = item.getX() + item.getWidth() / 2f, y = item.getY() + item.getHeight() / 2f;
        for (int i = 0; i < 2; i++) {
            effect.stickerList.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            effect.stickerList.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        }
        assertEquals(2, effect.textLayout.getChildCount());
        android.widget.ImageView first = (android.widget.ImageView) effect.textLayout.getChildAt(0);
        android.widget.ImageView second = (android.widget.ImageView) effect.textLayout.getChildAt(1);
        // Sticker images load asynchronously, so the drag waits until both views show a drawable.
        idleUntil(() -> first.getDrawable() != null && second.getDrawable() != null);
        // DOWN at (0, 0) then MOVE to (130, 0) drags the second sticker 130 px right, away from
        // the first.
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 0, 0));
        effect.doneLayout.performClick();
        int cx = (int) (first.getX() + first.getWidth() / 2f), cy = (int) (first.getY() + first.getHeight() / 2f);
        // The first 22 characters are cut from the list entry to get the asset path; the sticker's
        // pixel (32, 32) is then expected at each view's centre in the saved picture, the second
        // shifted by 130 px.
        int sticker = android.graphics.BitmapFactory.decodeStream(effect.getAssets().open(((String) unnamed.AssetData.stickerList.get(0)).substring(22))).getPixel(32, 32);
        assertEquals(sticker, ImageUtils.savedBitmap.getPixel(cx, cy));
        assertEquals(sticker, ImageUtils.savedBitmap.getPixel(cx + 130, cy));
    }

    @Test
    public void doneWritesJpegAndTestActivityShowsIt() throws Exception {
        effect.doneLayout.performClick();
        File saved = new File(ImageUtils.savedPath);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        // A JPEG starts with the bytes FF D8, so the first two bytes show the saved file is a
        // JPEG.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(ImageUtils.savedPath));
        // The shadow scanner never reports back, so report as the system would.
        new MediaScanListener(2, effect).onScanCompleted(ImageUtils.savedPath, null);
        // After the scan callback TestActivity is the next screen, and a freshly built
        // TestActivity shows the saved picture once its load completes.
        nextStarted(effect, TestActivity.class);
        TestActivity shown = Robolectric.buildActivity(TestActivity.class).setup().get();
        idleUntil(() -> shown.IMG.getDrawable() != null);
    }

    @Test
    public void effectSlidersEachChangeTheirOwnAdjustment() {
        EffectHandler h = effect.effectHandler;
        // Each slider writes only its own EffectHandler field: after three moves brightness is
        // still 0, and after all four every value is as set.
        effect.contrastSeekBar.setProgress(10);
        effect.hueSeekBar.setProgress(20);
        effect.saturationSeekBar.setProgress(30);
        assertArrayEquals(new int[]{10, 20, 30, 0}, new int[]{h.contrast, h.hue, h.saturation, h.brightness});
        effect.brightnessSeekBar.setProgress(40);
        assertEquals(40, h.brightness);
        effect.imageSeekBar.setProgress(25);
        // The image slider changes only alpha, 25 giving 51, and leaves scale at 1; the size
        // slider at 250 gives scale 2.
        assertEquals(51, effect.mainImageView.getImageAlpha());
        assertEquals(1f, effect.mainImageView.getScaleX(), 0);
        effect.sizeSeekBar.setProgress(250);
        assertEquals(2f, effect.mainImageView.getScaleX(), 0);
        assertArrayEquals(new int[]{10, 20, 30, 40}, new int[]{h.contrast, h.hue, h.saturation, h.brightness});
    }

    @Test
    public void typingUpdatesPreviewAndSaveHandsTextToFontSet() {
        // textButton opens this package's My_TextActivity, and typing into txtName mirrors the
        // text into textPreview at once.
        effect.textButton.performClick();
        nextStarted(effect, My_TextActivity.class);
        My_TextActivity text = Robolectric.buildActivity(My_TextActivity.class).setup().get();
        text.txtName.setText("Hello");
        assertEquals("Hello", text.textPreview.getText().toString());
        // Idling lets the preview lay out, so the saved bitmap has the preview's measured width.
        shadowOf(Looper.getMainLooper()).idle();
        text.btnSave.performClick();
        assertTrue(text.isFinishing());
        assertEquals(text.textPreview.getWidth(), text.bitmap.getWidth());
        // The effects screen's FontSet places the text on the picture.
        assertEquals(1, effect.textLayout.getChildCount());
    }

    @Test
    public void previewFromALayoutKeepsItsTextUnspaced() {
        // The attribute set supplies the text without inflating a layout; getText returns it as
        // typed while length counts the shown characters.
        LetterSpacingTextView view = new LetterSpacingTextView(effect, Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Ab").build());
        assertEquals("Ab", view.getText().toString());
        // Shown as "a", a separator, "b".
        assertEquals(3, view.length());
    }

    @Test
    public void addtextSaveReturnsTextToBgEditor() {
        // The static BG_All_Frame.frameList is filled before BG_Editor starts.
        BG_All_Frame.frameList = FrameLoadTask.loadFrames(RuntimeEnvironment.getApplication());
        BG_Editor editor = Robolectric.buildActivity(BG_Editor.class).setup().get();
        editor.textLayout.performClick();
        nextStarted(editor, ADD);
        var text = Robolectric.buildActivity(ADD).setup().get();
        text.contentEditText.setText("Hi");
        shadowOf(Looper.getMainLooper()).idle();
        text.saveButton.performClick();
        assertTrue(text.isFinishing());
        // Saving in the Addtext screen puts the same faceAttach bitmap instance on the editor's
        // lastTouchedSticker.
        assertSame(text.faceAttach, ((BitmapDrawable) editor.lastTouchedSticker.getDrawable()).getBitmap());
    }

    @Test
    public void textButtonsAndSlidersEachDoTheirOwnJob() {
        My_TextActivity text = Robolectric.buildActivity(My_TextActivity.class).setup().get();
        // Pairs of a button and the panel it must show; after all four clicks the lstFonts list is
        // hidden.
        int[][] panels = {{R.id.btnFonts, R.id.lstFonts1}, {R.id.btnColor, R.id.gridview_color}, {R.id.btnShader, R.id.shader_layout}, {R.id.btnFormat, R.id.format}};
        for (int[] b : panels) {
            text.findViewById(b[0]).performClick();
            assertEquals(View.VISIBLE, text.findViewById(b[1]).getVisibility());
        }
        assertEquals(View.GONE, text.lstFonts.getVisibility());
        TextView p = text.textPreview;
        text.shadowX.setProgress(25);
        text.shadowY.setProgress(10);
        text.shadowBlur.setProgress(4);
        // Progress 25, 10 and 4 on shadow X, Y and blur give dx 5, dy -10 and radius 5.
        assertArrayEquals(new float[]{5, 5, -10}, new float[]{p.getShadowRadius(), p.getShadowDx(), p.getShadowDy()}, 0);
        text.shaderSeekBar.setProgress(128);
        // Shader progress 128 sets the text's alpha to 0x80 over black.
        assertEquals(0x80000000, p.getCurrentTextColor());
        text.sizeSeekbar.setProgress(30);
        // Size is set in sp, so the pixel size is 30 times the scaled density.
        assertEquals(30 * p.getResources().getDisplayMetrics().scaledDensity, p.getTextSize(), 0.01);
        text.findViewById(R.id.backtext).performClick();
        assertTrue(text.isFinishing());
    }

    @Test
    public void fontTapSetsThatTypefaceAndShadowColourGoesToTheShadow() {
        var text = Robolectric.buildActivity(ADD).setup().get();
        TextView p = text.findViewById(R.id.txtPreview);
        text.fontsGrid.performItemClick(null, 3, 3);
        assertSame(((FontAdapter) text.fontsGrid.getAdapter()).faces[3], p.getTypeface());
        // shadowColorLayout points the colour grid at the shadow, so colour 0 changes the shadow
        // colour while the text stays black.
        text.shadowColorLayout.performClick();
        text.colorGrid.performItemClick(null, 0, 0);
        assertEquals(0xFFFF5D00, p.getShadowColor());
        assertEquals(Color.BLACK, p.getCurrentTextColor());
    }
}
