package unnamed;

/** My_TextActivity's name for the shader swatches. */
public class ShaderOptions {
    public static final int[] drawables = ShaderDrawables.ids;
}
