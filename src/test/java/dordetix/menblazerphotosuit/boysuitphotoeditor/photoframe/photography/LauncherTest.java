/*
 * Resolves ACTION_MAIN with CATEGORY_LAUNCHER, limited to this app's package, so the check follows
 * the manifest rather than a hard-coded class. It then drives the looper until the splash finishes
 * and requires that it started another screen.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/**
 * Starts the launcher activity that the manifest declares, lets it route, and prints the screen
 * it reached (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherActivityShowsItsLayoutAndRoutes() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // asSubclass throws if the resolved activity is not a Splash_Now type, and the assert then
        // pins it to Splash_Now exactly.
        Class<? extends Splash_Now> launcher = Class.forName(info.activityInfo.name).asSubclass(Splash_Now.class);
        assertEquals(Splash_Now.class, launcher);

        Splash_Now splash = Robolectric.buildActivity(launcher, main).setup().get();
        // A single child under the content frame shows that the layout was set.
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());

        // Up to 200 rounds of 100 ms looper time plus 50 ms real sleep. The loop can end without
        // finishing; the check below only needs a started intent.
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        // replaceAll drops everything up to the last dot, leaving the simple class name.
        System.out.println("Splash_Now routed to: " + next.getComponent().getClassName().replaceAll(".*\\.", ""));
    }
}
