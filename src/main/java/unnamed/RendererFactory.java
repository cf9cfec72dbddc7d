package unnamed;

/**
 * Wheel renderers: 1 even circles, 2 circles growing towards the rim.
 */
public class RendererFactory {
    public static WheelRenderer create(int type) {
        return new WheelRenderer(type);
    }
}
