/*
 * Applies each step from TouchDetector to the view's own transform properties. Scale is multiplied
 * and rotation and translation are added, so gestures build up over successive events.
 */
package unnamed;

import android.view.View;

/**
 * Scales, turns and moves owner's view with TouchDetector's two fingers.
 */
public class TouchDetectorListener {
    public final GestureTouchListener owner;

    public TouchDetectorListener(GestureTouchListener owner) {
        this.owner = owner;
    }

    public void onGesture(View view, float scale, float degrees, float dx, float dy) {
        // Both axes get the same factor, which keeps the view's aspect ratio.
        view.setScaleX(view.getScaleX() * scale);
        view.setScaleY(view.getScaleY() * scale);
        view.setRotation(view.getRotation() + degrees);
        view.setTranslationX(view.getTranslationX() + dx);
        view.setTranslationY(view.getTranslationY() + dy);
    }
}
