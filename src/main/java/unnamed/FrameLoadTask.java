package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_All_Frame;
import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.R;

/**
 * Lists the frame assets in the background, then shows them in BG_All_Frame's list and dismisses
 * its waiting dialog.
 */
public class FrameLoadTask extends AsyncTask<String, Void, ArrayList> {
    public final BG_All_Frame activity;

    public FrameLoadTask(BG_All_Frame activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList doInBackground(String... params) {
        return loadFrames(activity);
    }

    @Override
    protected void onPostExecute(ArrayList items) {
        BG_All_Frame.frameList.addAll(items);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.frame_list);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(new FrameThumbAdapter(BG_All_Frame.frameList));
        activity.waitingDialog.dismiss();
    }

    /**
     * Fills FrameData's back, front and thumbnail lists from assets/frames and returns one
     * FrameItem per frame. Also lists BG_Editor's stickers when the suit flow has not.
     */
    public static ArrayList loadFrames(Context context) {
        FrameData.backImages = list(context, "frames/back");
        FrameData.frontImages = list(context, "frames/front");
        FrameData.suitImages = list(context, "frames/thumb");
        if (SharedData.stickers.isEmpty()) {
            SharedData.stickers.addAll(list(context, "stickers"));
        }
        ArrayList items = new ArrayList();
        for (int i = 0; i < FrameData.backImages.size(); i++) {
            FrameItem item = new FrameItem();
            item.frameId = String.valueOf(i);
            items.add(item);
        }
        return items;
    }

    // Names sorted by length, then text, so "2.png" comes before "10.png".
    public static ArrayList list(Context context, String dir) {
        ArrayList paths = new ArrayList();
        try {
            String[] names = context.getAssets().list(dir);
            Arrays.sort(names, Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
            for (String name : names) {
                paths.add("file:///android_asset/" + dir + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }
}
