/*
 * Checks the start screen Start_Main, its permission and exit dialogs, the ad step on its option
 * taps and its background task on start-up, plus the SettingActivity and Exit_App buttons, all
 * under Robolectric. Launches are read from the activity's shadow through StartupTest.next and
 * awaitNext, and static app state is reset through StartupTest.defaults around each test. Options
 * open their screens directly only when the media permission is granted; otherwise a dialog asks
 * first.
 */
package dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.StartupTest.next;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

import dordetix.menblazerphotosuit.boysuitphotoeditor.photoframe.photography.BGchanger.BG_All_Frame;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The media permission that gates the options.
     */
    private static final String MEDIA = Manifest.permission.READ_MEDIA_VIDEO;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so static state changed here, such as the ad counter,
     * does not carry into the next test or class.
     */
    @Before
    @After
    public void defaults() {
        StartupTest.defaults();
    }

    private Start_Main home() {
        return Robolectric.buildActivity(Start_Main.class).setup().get();
    }

    @Test
    public void optionsOpenTheirScreensWhenPermitted() {
        shadowOf(app).grantPermissions(MEDIA);
        StartupTest.offline();
        Start_Main home = home();
        // With the permission granted, each tap starts its screen at once, read back through next.
        home.menButton.performClick();
        assertEquals(All_Suit.class.getName(), next(home));
        home.womenButton.performClick();
        assertEquals(All_Suit.class.getName(), next(home));
        home.bgChangeButton.performClick();
        assertEquals(BG_All_Frame.class.getName(), next(home));
        home.folderButton.performClick();
        assertEquals(Saved_PhotoSuit.class.getName(), next(home));
        home.settingButton.performClick();
        assertEquals(SettingActivity.class.getName(), next(home));
        home.privacyPolicyView.performClick();
        // The privacy link starts an intent whose data is the URL kept in the string resources.
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(home).getNextStartedActivity().getDataString());
        // Offline taps skip the ad step and leave the counter.
        assertEquals(1, YourApplication.adCounter);
    }

    @Test
    public void permissionDialogAsksThenOpensTheRememberedOption() {
        Start_Main home = home();
        home.bgChangeButton.performClick();
        // Without the permission the tap shows the dialog and starts nothing; the chosen option is
        // remembered for after the grant.
        assertTrue(home.permissionDialog.isShowing());
        assertEquals(null, next(home));
        home.permissionDialog.findViewById(R.id.allow_button).performClick();
        assertEquals(MEDIA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(MEDIA);
        // The grant is simulated: the shadow grants MEDIA and the result is fed back with request
        // code 1 and 0, PackageManager.PERMISSION_GRANTED, after which the dialog closes and
        // BG_All_Frame opens.
        home.onRequestPermissionsResult(1, new String[]{MEDIA}, new int[]{0});
        assertFalse(home.permissionDialog.isShowing());
        assertEquals(BG_All_Frame.class.getName(), next(home));

        // With the permission denied, the close button and the extra_part view each dismiss the
        // dialog.
        shadowOf(app).denyPermissions(MEDIA);
        home.menButton.performClick();
        home.permissionDialog.findViewById(R.id.close_btn).performClick();
        assertFalse(home.permissionDialog.isShowing());
        home.menButton.performClick();
        home.permissionDialog.findViewById(R.id.extra_part).performClick();
        assertFalse(home.permissionDialog.isShowing());
    }

    @Test
    public void exitDialogYesStaysAndExitLeaves() {
        Start_Main home = home();
        // Back shows the exit dialog instead of leaving; yes only closes it, while exit finishes
        // the screen.
        home.onBackPressed();
        home.exitDialog.findViewById(R.id.yes).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        home.exitDialog.findViewById(R.id.exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void adStepFallsOnTaps2_5_8AndStillOpensTheScreen() throws Exception {
        shadowOf(app).grantPermissions(MEDIA);
        Start_Main home = home();
        ArrayList<Integer> adTaps = new ArrayList<>();
        for (int tap = 1; tap <= 8; tap++) {
            home.menButton.performClick();
            // A null next launch means the tap went to the ad step; awaitNext then waits for the
            // screen that opens after it, and over 8 taps this happens every third tap.
            if (next(home) == null) {
                adTaps.add(tap);
                assertEquals(All_Suit.class.getName(), StartupTest.awaitNext(home));
            }
        }
        assertEquals(Arrays.asList(2, 5, 8), adTaps);
        // Option 3 skips the ad step and leaves the counter.
        home.folderButton.performClick();
        assertEquals(Saved_PhotoSuit.class.getName(), next(home));
        assertEquals(3, YourApplication.adCounter);
        // With ads enabled the screen opens at once.
        YourApplication.adCounter = 2;
        YourApplication.adEnabledFlag = 1;
        home.menButton.performClick();
        assertEquals(All_Suit.class.getName(), next(home));
    }

    @Test
    public void backgroundTaskRunsOnTheFirstTwoOnlineStartsOnly() {
        // AsyncTasks run directly on the calling thread, so each start's background task completes
        // before the counter is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The counter kept under this key stops at 2: three online starts store 2, and an offline
        // start leaves a reset 0 unchanged.
        String key = "Men_Blazer_Photo_Suit_New(DordeTix)";
        SharedPreferences prefs = app.getSharedPreferences("Start_Main", 0);
        for (int start = 1; start <= 3; start++) {
            home();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, prefs.getInt(key, 0));
        StartupTest.offline();
        prefs.edit().putInt(key, 0).apply();
        home();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getInt(key, 0));
    }

    @Test
    public void settingsAndExitScreenButtons() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Rate and check update both open the store page for this package through the market
        // scheme.
        String market = "market://details?id=" + app.getPackageName();
        settings.shareAppLayout.performClick();
        // Share goes through a chooser whose wrapped SEND intent carries the store web address
        // followed by the package name.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.store_web_url) + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        settings.rateLayout.performClick();
        assertEquals(market, shadowOf(settings).getNextStartedActivity().getDataString());
        settings.checkUpdateLayout.performClick();
        assertEquals(market, shadowOf(settings).getNextStartedActivity().getDataString());
        settings.privacyPolicyLayout.performClick();
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.backButton.performClick();
        assertTrue(settings.isFinishing());

        Exit_App exit = Robolectric.buildActivity(Exit_App.class).setup().get();
        // Both exit buttons finish the screen; a fresh Exit_App is built for the second because
        // the first is already finishing.
        exit.findViewById(R.id.btn_exit_no).performClick();
        assertTrue(exit.isFinishing());
        exit = Robolectric.buildActivity(Exit_App.class).setup().get();
        exit.findViewById(R.id.btn_exit_yes).performClick();
        assertTrue(exit.isFinishing());
    }
}
