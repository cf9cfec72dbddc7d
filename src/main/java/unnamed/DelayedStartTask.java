/*
 * Runs one piece of deferred start-up work chosen by code, casting owner to the screen that posted
 * it. For the two erase screens it takes a bitmap from YourApplication and stores it on the
 * screen. It then shows only the foreground that cutOut extracts in the draw view, and closes the
 * waiting dialog. The owner's runtime type must match the code's branch or the cast throws a
 * ClassCastException. Codes other than 12, 8, 5 and 4 do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_All_Frame;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_Editor;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_EraseActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.EraseActivity;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.Splash_Now;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.YourApplication;

/**
 * Start work posted by a screen: 12 the splash's offline route, 8 and 5 the cut-out of the erase
 * screens, 4 BG_Editor's start.
 */
public class DelayedStartTask implements Runnable {
    /**
     * The screen that posted the task; its class must be the one the branch for its code casts to.
     */
    public final Object owner;
    public final int code;

    public DelayedStartTask(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 12:
                ((Splash_Now) owner).routeToSuitOrNext();
                break;
            case 8: {
                EraseActivity a = (EraseActivity) owner;
                // imageBitmap keeps the uncut preview, while the draw view is given only the
                // segmented foreground.
                a.imageBitmap = YourApplication.previewBitmap;
                a.drawView.setImageBitmap(cutOut(a.analyzer, a.imageBitmap));
                // Dismissed only after analyseFrame has returned, so the dialog stays up for the
                // whole cut-out.
                a.waitingDialog.dismiss();
                break;
            }
            case 5: {
                BG_EraseActivity b = (BG_EraseActivity) owner;
                // Same steps as code 8, but the source is resultBitmap and the analyzer is
                // segmentationAnalyzer.
                b.bitmap = YourApplication.resultBitmap;
                b.drawView.setImageBitmap(cutOut(b.segmentationAnalyzer, b.bitmap));
                b.waitingDialog.dismiss();
                break;
            }
            case 4:
                // BG_Editor reads the frame list next: load it when the editor starts without it
                // (e.g. after the process was restarted).
                if (BG_All_Frame.frameList == null) {
                    BG_All_Frame.frameList = FrameLoadTask.loadFrames((BG_Editor) owner);
                }
                break;
        }
    }

    /**
     * Wraps the bitmap in an MLFrame, runs the analyzer synchronously on the calling thread and
     * returns the foreground of the result that get(0) gives.
     */
    public static Bitmap cutOut(MLImageSegmentationAnalyzer analyzer, Bitmap bitmap) {
        return analyzer.analyseFrame(MLFrame.fromBitmap(bitmap)).get(0).getForeground();
    }
}
