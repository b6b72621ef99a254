/*
 * Robolectric tests of the lock settings screen and the theme picker, run against default
 * SharedPreferences. They click settings rows, answer the started activities with chosen results,
 * and check stored flags, toggle icons, started or stopped services, toasts, and the intents sent
 * for sharing, links and system settings. The battery test also sends the power-save whitelist
 * broadcast, and the exit test exercises both buttons of the back-press dialog.
 */
package com.quarira.pin.lock.screen.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.quarira.pin.lock.screen.wallpaper.pinlock_service.LockScreenService;
import com.quarira.pin.lock.screen.wallpaper.pinlock_theme.Pinlock_ThemeCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private Pinlock_LockSettingPreference open() {
        // setup() takes the activity through create, start and resume, so its start-up checks have
        // already run.
        return Robolectric.buildActivity(Pinlock_LockSettingPreference.class).setup().get();
    }

    private static int shownResId(ImageView view) {
        // Compares drawables by the resource id they were created from, not by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Clicks a view and returns the intent that the launcher started, after answering it. */
    private Intent clickAndAnswer(Activity screen, int viewId, int resultCode, Intent data) {
        screen.findViewById(viewId).performClick();
        // getNextStartedActivityForResult consumes the recorded launch, so each call sees only the
        // start caused by this click.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        // receiveResult feeds the answer into the activity's onActivityResult as if the started
        // screen had returned it.
        shadowOf(screen).receiveResult(started, resultCode, data);
        return started;
    }

    @Test
    public void pinLockTurnsOnThroughSetPinAndOff() {
        Pinlock_LockSettingPreference screen = open();
        assertEquals(R.drawable.ic_slider_off, shownResId(screen.pinToggleIcon));
        // Turning the lock on goes through Pinlock_SetPinCodeActivity; an OK answer sets both
        // preference flags, switches the icon and starts LockScreenService.
        Intent setPin = clickAndAnswer(screen, R.id.pinToggleRl, Activity.RESULT_OK, null);
        assertEquals(Pinlock_SetPinCodeActivity.class.getName(), setPin.getComponent().getClassName());
        assertTrue(prefs.getBoolean("PinCodeLockScreen", false));
        assertTrue(prefs.getBoolean("LockScreenUnlock", false));
        assertEquals(2131165466, shownResId(screen.pinToggleIcon));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Change PIN: a second successful PIN only says so.
        clickAndAnswer(screen, R.id.facebook_circle_icon, Activity.RESULT_OK, null);
        assertEquals("You Pin Code Changed Now..", ShadowToast.getTextOfLatestToast());
        // Clicking the row while the lock is on turns it off directly, with no PIN screen: both
        // flags become false and the service is stopped.
        screen.findViewById(R.id.pinToggleRl).performClick();
        // The default of true makes this fail if the key were removed instead of set to false.
        assertFalse(prefs.getBoolean("PinCodeLockScreen", true));
        assertFalse(prefs.getBoolean("LockScreenUnlock", true));
        assertEquals(2131165465, shownResId(screen.pinToggleIcon));
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void restartsServiceWhenLockIsOn() {
        // commit() writes synchronously, so the flag is stored before the activity is built.
        prefs.edit().putBoolean("LockScreenUnlock", true).commit();
        // isRunning is static and may be left true by another test, so it is reset to force the
        // restart path.
        LockScreenService.isRunning = false;
        open();
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void soundToggleFlipsBothWays() {
        Pinlock_LockSettingPreference screen = open();
        // Sound starts on: the first click turns "_Sound" off with the off icon, and the second
        // turns it back on.
        screen.findViewById(R.id.soundToggleRl).performClick();
        assertFalse(prefs.getBoolean("_Sound", true));
        assertEquals(R.drawable.ic_slider_off, shownResId(screen.soundToggleIcon));
        screen.findViewById(R.id.soundToggleRl).performClick();
        assertTrue(prefs.getBoolean("_Sound", false));
        assertEquals(R.drawable.ic_slider, shownResId(screen.soundToggleIcon));
    }

    @Test
    public void themePickIsStoredAndToastedOnlyWithData() {
        Pinlock_ThemeCollection themes = Robolectric.buildActivity(Pinlock_ThemeCollection.class).setup().get();
        // onItemSelected is called directly instead of clicking a grid cell; position 2 must end
        // up in "bg_image".
        themes.onItemSelected(2);
        assertEquals(2, prefs.getInt("bg_image", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
        Pinlock_LockSettingPreference screen = open();
        // A cancelled answer with no data must not produce a toast.
        Intent started = clickAndAnswer(screen, R.id.instagram_circle_icon, Activity.RESULT_CANCELED, null);
        assertEquals(Pinlock_ThemeCollection.class.getName(), started.getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Reusing the picker's own result intent shows that a real pick produces the toast.
        clickAndAnswer(screen, R.id.instagram_circle_icon, Activity.RESULT_OK, shadowOf(themes).getResultIntent());
        assertEquals("Screen Lock Theme Changed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndLinksOpenTheirIntents() {
        Pinlock_LockSettingPreference screen = open();
        screen.findViewById(R.id.shareTv).performClick();
        // The share click starts a chooser, so the share intent itself is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(2131820583) + " \nPlay store link : https://play.google.com/store/apps/details?id="
                + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.rateTv).performClick();
        // The rate row opens a fixed web address, checked through the started intent's data
        // string.
        assertEquals("http://policy.example/privacypolicy", shadowOf(app).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.twitter_circle_icon).performClick();
        // This icon starts the system SET_NEW_PASSWORD action.
        assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void batteryPanelAndWhitelistBroadcast() {
        Pinlock_LockSettingPreference screen = open();
        // The default of true means this passes only if opening the screen wrote batteryStu as
        // false.
        assertFalse(prefs.getBoolean("batteryStu", true));
        // The battery row shows the panel held in adContainer; "littleYes" only hides it, while
        // "muchYes" hides it and opens the battery optimisation settings.
        screen.findViewById(R.id.batteryRl).performClick();
        assertEquals(View.VISIBLE, screen.adContainer.getVisibility());
        screen.findViewById(R.id.littleYes).performClick();
        assertEquals(View.GONE, screen.adContainer.getVisibility());
        screen.findViewById(R.id.batteryRl).performClick();
        screen.findViewById(R.id.muchYes).performClick();
        assertEquals(View.GONE, screen.adContainer.getVisibility());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, settings.getAction());
        // Still optimised: the broadcast raises batteryStillOptimized, so the settings' result
        // refreshes the status.
        Intent whitelist = new Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED");
        app.sendBroadcast(whitelist);
        // Runtime-registered receivers run on the main looper, so it is idled before the flag is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.batteryStillOptimized);
        PowerManager power = app.getSystemService(PowerManager.class);
        // Whitelisting the package before answering makes the settings result store batteryStu as
        // true.
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean("batteryStu", false));
        // Whitelisted: the broadcast takes the relaunch branch (through TaskStackBuilder, which
        // the host does not record) and leaves batteryStillOptimized alone.
        screen.batteryStillOptimized = false;
        // batteryStillOptimized was reset just above, so a true value now could only come from
        // this broadcast.
        app.sendBroadcast(whitelist);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(screen.batteryStillOptimized);
        // The relaunch branch leaves its mark as the "ScreenNxt" extra on the screen's own intent.
        assertTrue(screen.getIntent().getBooleanExtra("ScreenNxt", false));
    }

    @Test
    public void exitDialogStaysOrExits() {
        Pinlock_LockSettingPreference screen = open();
        // Back press opens an exit dialog instead of finishing: exitDialogTv closes it and keeps
        // the screen, while backDialogTv closes it and finishes.
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exitDialogTv).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.backDialogTv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }
}
