// Stand-in for the consent SDK's consent-information manager. Consent needs no form, so it is
// ready once one consent update has run, and stays ready for later starts.
package unnamed;

public class AdManager {
    public final Object lock = new Object();
    public final AdEngine engine;
    public boolean loading;
    public boolean ready;

    public AdManager(AdEngine engine) {
        this.engine = engine;
    }

    public boolean isReady() {
        synchronized (lock) {
            return ready;
        }
    }
}
