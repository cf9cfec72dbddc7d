/*
 * Handles Change_Background's two buttons by code: 0 closes the screen. Any other code renders
 * saveLayout into a new bitmap, saves it through Change_Background.saveImage and then starts
 * Done_Photo.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.IOException;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Change_Background;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Done_Photo;

/**
 * Change_Background's buttons: 0 back, 1 save the picture as a JPEG and open Done_Photo.
 */
public class ChangeBackgroundClickListener implements View.OnClickListener {
    public final Change_Background screen;
    public final int code;

    public ChangeBackgroundClickListener(Change_Background screen, int code) {
        this.screen = screen;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            screen.finish();
            return;
        }
        // The bitmap takes saveLayout's current size, so the layout must already be measured; draw
        // paints the view and its children into it.
        Bitmap picture = Bitmap.createBitmap(screen.saveLayout.getWidth(), screen.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
        screen.saveLayout.draw(new Canvas(picture));
        try {
            // Done_Photo opens only when the save throws no IOException; on failure the trace is
            // printed and the screen stays open.
            Change_Background.saveImage(screen, picture);
            screen.startActivity(new Intent(screen, Done_Photo.class));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
