// Stand-in for the consent SDK's failure listener. Consent never fails here, so nothing calls it.
package unnamed;

public class AdFailedListener {
    public final int code;

    public AdFailedListener(int code) {
        this.code = code;
    }
}
