// Stand-in for Zomato photofilters' ImageProcessor (native there): the pixel work in plain Java.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class ImageProcessor {
    // Per pixel: r, g, b scaled away from their grey by s (0 = grey), then add per channel.
    public static Bitmap apply(Bitmap bitmap, float s, float addR, float addG, float addB) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            px[i] = c & 0xFF000000 | clamp(grey + (r - grey) * s + addR) << 16
                    | clamp(grey + (g - grey) * s + addG) << 8 | clamp(grey + (b - grey) * s + addB);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
    }
}
