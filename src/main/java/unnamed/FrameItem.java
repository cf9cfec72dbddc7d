package unnamed;

/**
 * One entry of the frame list. frameId is the frame's index into FrameData's image lists, as a
 * decimal string.
 */
public class FrameItem {
    public String frameId;
}
