package unnamed;

/**
 * One image folder of the gallery: its path key, name, a picture and the picture count.
 */
public class FolderInfo {
    public String path;
    public String folderName;
    public String firstPic;
    public int numberOfPics;
}
