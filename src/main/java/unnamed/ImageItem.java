package unnamed;

/**
 * One image of a gallery folder.
 */
public class ImageItem {
    public Boolean selected;
    public String path;
}
