// Stand-in for Huawei ML Kit's MLImageSegmentationAnalyzer: no segmentation model is available,
// so the whole picture is returned as the foreground.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    public final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public SparseArray<MLImageSegmentation> analyseFrame(MLFrame frame) {
        SparseArray<MLImageSegmentation> result = new SparseArray<>();
        result.put(0, new MLImageSegmentation(frame.bitmap.copy(Bitmap.Config.ARGB_8888, true)));
        return result;
    }
}
