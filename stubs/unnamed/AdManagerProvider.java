// Stand-in for the consent SDK's manager provider: always hands out the engine's one manager.
package unnamed;

public class AdManagerProvider {
    public final AdManager manager;

    public AdManagerProvider(AdEngine engine) {
        manager = new AdManager(engine);
    }

    public AdManager provide() {
        return manager;
    }
}
