package unnamed;

import java.util.ArrayList;

/**
 * Content lists filled by SuitLoadTask from the app's assets. suitItems, suitImages and suitTitles
 * are parallel, one entry per suit in category order: the SuitItem, its file:///android_asset/...
 * address and its category name (All_Suit.itemArrayList holds the category names, one per tab).
 * backgroundItems and stickers hold addresses; a background's category is its folder name
 * (file:///android_asset/backgrounds/City/1.png is in City).
 */
public class SharedData {
    public static final ArrayList suitItems = new ArrayList();
    public static final ArrayList<String> suitImages = new ArrayList<>();
    public static final ArrayList<String> suitTitles = new ArrayList<>();
    public static final ArrayList<String> backgroundItems = new ArrayList<>();
    public static final ArrayList<String> stickers = new ArrayList<>();
}
