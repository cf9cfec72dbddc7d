/*
 * Runs a breadth-first flood fill over a snapshot of the view's workingBitmap off the main thread.
 * Back on the main thread, it splices the result into DrawingView's four parallel history lists
 * just after the current index and cuts off any later entries. paths, radii, modes and
 * erasedPixels must stay the same length, so each insert and removal touches all four.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.Vector;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.View.DrawingView;

/**
 * The magic wand: in the background, collects the pixels connected to the view's touchPoint whose
 * colour is within TOLERANCE of the sampled one; then records them as one history step (mode 2)
 * and replays the history, which makes them transparent.
 */
public class ColorRemoveTask extends AsyncTask<Void, Void, Vector<Point>> {
    /**
     * Largest allowed difference per 8-bit channel, in the range 0 to 255.
     */
    public static final int TOLERANCE = 24;
    public final DrawingView view;
    public final int color;

    public ColorRemoveTask(DrawingView view, int color) {
        this.view = view;
        this.color = color;
    }

    @Override
    protected Vector<Point> doInBackground(Void... params) {
        Bitmap bitmap = view.workingBitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] seen = new boolean[w * h];
        Vector<Point> points = new Vector<>();
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        // touchPoint must lie inside the bitmap; its row-major index is y*w+x, e.g. (3, 2) in a
        // 10-wide bitmap is 23. The start is marked seen before queueing so it is never queued
        // twice.
        int start = view.touchPoint.y * w + view.touchPoint.x;
        seen[start] = true;
        queue.add(start);
        while (!queue.isEmpty()) {
            int i = queue.poll();
            // A pixel too far from the colour is dropped without queueing its neighbours, so the
            // fill stops at such borders; if the start pixel fails, the result is empty.
            if (!near(pixels[i])) continue;
            int x = i % w, y = i / w;
            points.add(new Point(x, y));
            // Four-way neighbours, with -1 for a side that would leave the bitmap or wrap onto the
            // next row.
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n]) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        return points;
    }

    public final boolean near(int pixel) {
        // Compares each of the four 8-bit channels separately, alpha included; e.g. with TOLERANCE
        // 24, channel values 100 and 124 pass while 100 and 125 fail.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs(((pixel >>> shift) & 255) - ((color >>> shift) & 255)) > TOLERANCE) return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Vector<Point> points) {
        DrawingView v = view;
        // The new step goes right after the current index; e.g. historyIndex 2 in lists of size 5
        // inserts at 3, then removes entries 4 and 5, leaving size 4.
        int at = v.historyIndex + 1;
        v.paths.add(at, null);
        v.radii.add(at, null);
        v.modes.add(at, v.MODE_OFFSET);
        v.erasedPixels.add(at, points);
        v.historyIndex = at;
        while (v.paths.size() > at + 1) {
            v.paths.remove(at + 1);
            v.radii.remove(at + 1);
            v.modes.remove(at + 1);
            v.erasedPixels.remove(at + 1);
        }
        // The task itself never edits the bitmap; the replay applies the recorded history, and
        // invalidate redraws the result.
        v.replayHistory();
        v.invalidate();
    }
}
