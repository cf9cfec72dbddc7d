package unnamed;

/**
 * One catalogue entry: imageUrl is its file:///android_asset/... address.
 */
public class SuitItem {
    public String imageUrl;
    public String image;
}
