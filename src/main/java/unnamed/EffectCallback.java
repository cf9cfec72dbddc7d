package unnamed;

/** Marks the effects screen (Suit_Effect); it declares nothing. */
public interface EffectCallback {
}
