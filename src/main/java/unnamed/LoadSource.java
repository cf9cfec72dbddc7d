package unnamed;

/**
 * Where a loaded picture came from.
 */
public enum LoadSource {
    MEMORY,
    DISK
}
