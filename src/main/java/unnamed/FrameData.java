package unnamed;

import java.util.ArrayList;

/**
 * Frame images as file:///android_asset/... addresses; the same index is the same frame in all
 * three lists. selectedIndex is the chosen entry of BG_All_Frame.frameList.
 */
public class FrameData {
    public static ArrayList backImages = new ArrayList();
    public static ArrayList frontImages = new ArrayList();
    public static ArrayList suitImages = new ArrayList();
    public static int selectedIndex = 0;
}
