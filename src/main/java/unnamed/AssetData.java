package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The local content lists (file:///android_asset/... addresses): suits as SuitItems, backgrounds
 * and stickers as strings; assetList holds every address.
 */
public class AssetData {
    public static final ArrayList assetList = new ArrayList();
    public static final ArrayList suitList = new ArrayList();
    public static final ArrayList backgroundList = new ArrayList();
    public static final ArrayList stickerList = new ArrayList();

    public static synchronized void load(AssetManager assets) {
        if (!assetList.isEmpty()) {
            return;
        }
        try {
            for (Object image : walk(assets, "suits", new ArrayList())) {
                SuitItem item = new SuitItem();
                item.image = (String) image;
                suitList.add(item);
                assetList.add(image);
            }
            assetList.addAll(walk(assets, "backgrounds", backgroundList));
            assetList.addAll(walk(assets, "stickers", stickerList));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Adds the address of every file under path (a name that lists nothing is a file).
    static ArrayList walk(AssetManager assets, String path, ArrayList out) throws IOException {
        String[] names = assets.list(path);
        if (names.length == 0) {
            out.add("file:///android_asset/" + path);
        }
        for (String name : names) {
            walk(assets, path + "/" + name, out);
        }
        return out;
    }
}
