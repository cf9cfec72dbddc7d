package unnamed;

/**
 * Jacket_Editor's sticker strip: its callback and gesture detector are set by the caller.
 */
public class GestureItemTouchListener extends RecyclerTouchListener {
}
