// Stand-in for the consent SDK's engine: one per process, holding the consent manager and the
// executor its tasks run on.
package unnamed;

import android.content.Context;

public class AdEngine {
    public static AdEngine instance;
    public final AdManagerProvider managerProvider = new AdManagerProvider(this);
    public final TaskExecutor executor = new TaskExecutor();

    public static synchronized AdEngine getInstance(Context context) {
        if (instance == null) {
            instance = new AdEngine();
        }
        return instance;
    }
}
