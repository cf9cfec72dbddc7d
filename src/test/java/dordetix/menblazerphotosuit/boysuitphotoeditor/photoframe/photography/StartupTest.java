/*
 * Covers start-up routing. Splash_Now chooses between Start_Main and Suit_Cat_Start, tested
 * offline, online with no server, and online with a served config; the category list and the
 * three-page intro are tested after it. Tests steer and read the app through YourApplication's
 * static config fields, which defaults() resets around each test; SavedPhotosTest reuses
 * defaults() and next(). The served-config test runs an HTTP server on loopback port 8080 that
 * returns stubs/config.json with adFrequency raised to 4.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Only the served-config test starts it; setUp and tearDown stop it so port 8080 is free for
     * the next test.
     */
    private HttpServer server;

    @Before
    @After
    public void setUp() {
        if (server != null) server.stop(0);
        defaults();
    }

    /** Config fields and ad counter at their defaults. */
    static void defaults() {
        YourApplication.splashCatFlag = YourApplication.swipFlag = YourApplication.adEnabledFlag = 0;
        YourApplication.splashCatValue = YourApplication.swipValue = YourApplication.sessionStep = YourApplication.adCounter = 1;
        YourApplication.adFrequency = 2;
        YourApplication.adMaxCount = 3;
    }

    static void offline() {
        // A null active network makes connectivity checks see the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The screen the activity started last, or null. */
    static String next(Activity activity) {
        // Pops the queued intent, so two calls in a row see two different starts.
        Intent i = shadowOf(activity).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Idles the main looper until the activity starts another screen. */
    static String awaitNext(Activity activity) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, about 5 s in all, returning null if
        // nothing was started.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String next = next(activity);
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    private String splashRoute() throws InterruptedException {
        Splash_Now splash = Robolectric.buildActivity(Splash_Now.class).setup().get();
        String next = awaitNext(splash);
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void appStartsAndOfflineSplashOpensHome() {
        // The application registers its instance and ads initialisation has run before any test
        // body.
        assertSame(RuntimeEnvironment.getApplication(), YourApplication.instance);
        assertTrue(com.google.android.gms.ads.MobileAds.initialized);
        offline();
        Splash_Now splash = Robolectric.buildActivity(Splash_Now.class).setup().get();
        // Offline routing must finish within 800 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(Start_Main.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineSplashWithNoServerStillRoutes() throws Exception {
        // Online with nothing listening, the splash still routes home.
        assertEquals(Start_Main.class.getName(), splashRoute());
    }

    @Test
    public void servedConfigIsAppliedAndShowsCategoryThenIntroOnFirstRunsOnly() throws Exception {
        // Raising adFrequency from 2 to 4 shows the served value was applied. The replace needs
        // that exact spacing in the file.
        byte[] body = new String(Files.readAllBytes(Paths.get("stubs/config.json")), "UTF-8")
                .replace("\"adFrequency\": 2", "\"adFrequency\": 4").getBytes("UTF-8");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
        server.createContext("/config.json", ex -> {
            // The exact body length is sent before the write, then the exchange is closed.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // On a first run the splash opens the category screen, and OK there leads to the intro.
        assertEquals(Suit_Cat_Start.class.getName(), splashRoute());
        assertEquals(4, YourApplication.adFrequency);
        Suit_Cat_Start cat = Robolectric.buildActivity(Suit_Cat_Start.class).setup().get();
        cat.okButton.performClick();
        assertEquals(Start_use_swip.class.getName(), next(cat));
        // Both keys are stored now, so the next start goes home.
        assertEquals(Start_Main.class.getName(), splashRoute());
    }

    @Test
    public void categoryRowsToggleAndOkOpensIntroOrHome() {
        // Only create() runs on the splash; it is not started or resumed.
        Robolectric.buildActivity(Splash_Now.class).create();
        Suit_Cat_Start cat = Robolectric.buildActivity(Suit_Cat_Start.class).setup().get();
        ListAdapter adapter = cat.catList.getAdapter();
        // There are 19 rows. One click each leaves row 1 unchecked and row 2 checked.
        assertEquals(19, adapter.getCount());
        // Under the default config the banner and its loading shimmer stay hidden.
        assertEquals(View.GONE, cat.bannerLayout.getVisibility());
        assertEquals(View.GONE, cat.shimmerLayout.getVisibility());
        adapter.getView(1, null, cat.catList).performClick();
        adapter.getView(2, null, cat.catList).performClick();
        assertEquals(false, cat.checkedItems.get(1));
        assertEquals(true, cat.checkedItems.get(2));

        // swipFlag picks the target: 1 opens the intro, 0 opens home. A second click works even
        // though the first already finished the activity.
        YourApplication.swipFlag = 1;
        cat.okButton.performClick();
        assertEquals(Start_use_swip.class.getName(), next(cat));
        assertTrue(cat.isFinishing());
        YourApplication.swipFlag = 0;
        cat.okButton.performClick();
        assertEquals(Start_Main.class.getName(), next(cat));
    }

    @Test
    public void introButtonsFollowThePageAndNextFinishesOnTheLast() {
        Start_use_swip intro = Robolectric.buildActivity(Start_use_swip.class).setup().get();
        assertEquals(3, intro.viewPager.getAdapter().getItemCount());
        // Two Next clicks reach the last page, index 2. There Done hides and Next reads "Finish"
        // without starting anything; a third click opens home and finishes.
        intro.nextButton.performClick();
        intro.nextButton.performClick();
        assertEquals(2, intro.viewPager.getCurrentItem());
        assertEquals(View.GONE, intro.doneButton.getVisibility());
        assertEquals("Finish", intro.nextButton.getText().toString());
        assertEquals(null, next(intro));
        intro.nextButton.performClick();
        assertEquals(Start_Main.class.getName(), next(intro));
        assertTrue(intro.isFinishing());
    }
}
