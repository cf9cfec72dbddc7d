package unnamed;

/** Marks a view that MultiTouchHandler redraws when its matrix changes. */
public interface MatrixChangeListener {
}
