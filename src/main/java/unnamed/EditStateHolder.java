package unnamed;

/**
 * A sticker that shows its frame and handles while in edit.
 */
public interface EditStateHolder {
    void setInEdit(boolean inEdit);
}
