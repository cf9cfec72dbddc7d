// Stand-in for the consent SDK's request parameters; code is the value the splash passes.
package unnamed;

public class AdRequestParams {
    public final int code;

    public AdRequestParams(int code) {
        this.code = code;
    }
}
