package unnamed;

/**
 * One saved picture: its file path.
 */
public class SavedPhotoItem {
    public String path;
}
