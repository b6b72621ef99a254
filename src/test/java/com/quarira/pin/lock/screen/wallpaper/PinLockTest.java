/*
 * Drives the lock app's set-PIN screen, lock screen, lock service and update receiver inside
 * Robolectric. Each is checked through what it leaves behind: stored preferences, view text and
 * visibility, activity results, and the intents the shadow application recorded. The tests and the
 * code under test share the default preferences, so writing "PinCode" or "LockScreenUnlock" before
 * building a component sets what that component reads. Work posted to the main looper runs only
 * when idle() drains it, so each step that triggers later work is followed by idle() before any
 * assertion.
 */
package com.quarira.pin.lock.screen.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarira.pin.lock.screen.wallpaper.pinlock_service.LockScreenService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

// Jobs 5-8: set PIN, lock screen (PIN, clock, wallpaper grid), lock service, update receiver.
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences file, through which the tests and the app exchange "PinCode",
     * "LockScreenUnlock" and "bg_image".
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static void idle() {
        // Runs only the tasks already due on the main looper and does not move its clock, so
        // delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Clicks the PIN page's keys (tags) inside root; returns the entry's dots.
    private static TextView type(View root, String... keys) {
        // findViewWithTag searches root's whole subtree and compares tags with equals, so each key
        // must be a key's tag such as "7" or "del"; an unknown tag gives null and the click
        // throws.
        for (String key : keys) {
            root.findViewWithTag(key).performClick();
        }
        return root.findViewById(R.id.pinDots);
    }

    private ActivityController<Pinlock_PinLockScreenActivity> lockScreen() {
        // setup() takes the activity through create, start and resume and makes it visible; idle()
        // then runs what it posted on the way, so its views are current when a test reads them.
        ActivityController<Pinlock_PinLockScreenActivity> c =
                Robolectric.buildActivity(Pinlock_PinLockScreenActivity.class).setup();
        idle();
        return c;
    }

    @Test
    public void setPinStoresFourDigitsAndReturnsOk() {
        Activity act = Robolectric.buildActivity(Pinlock_SetPinCodeActivity.class).setup().get();
        idle();
        View pager = act.findViewById(R.id.viewPager);
        // Deleting from an empty entry must leave it empty rather than fail.
        assertEquals("", type(pager, "del").getText().toString());
        // Worked example: 7, 3 and 9 give three dots, and "del" removes the last one, leaving "●●"
        // for 7 and 3.
        assertEquals("●●", type(pager, "7", "3", "9", "del").getText().toString());
        assertFalse(act.isFinishing());
        // Two more digits make four (7, 3, 2, 5), which the screen is expected to store as "7325",
        // answer RESULT_OK and finish on its own.
        type(pager, "2", "5");
        assertEquals("7325", prefs.getString("PinCode", null));
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }

    @Test
    public void rightPinUnlocksWrongPinClearsEntry() {
        prefs.edit().putString("PinCode", "1234").commit();
        ActivityController<Pinlock_PinLockScreenActivity> c = lockScreen();
        Pinlock_PinLockScreenActivity act = c.get();
        // "1235" differs from the stored "1234" only in its last digit; the screen must clear the
        // dots, show "Wrong PIN" and keep lockState at 0.
        TextView dots = type(act.rootLayout, "1", "2", "3", "5");
        assertEquals("", dots.getText().toString());
        assertEquals("Wrong PIN", ((TextView) act.rootLayout.findViewById(R.id.pinTitle)).getText().toString());
        assertEquals(0, act.lockState);
        assertFalse(act.isFinishing());
        type(act.rootLayout, "1", "2", "3", "4");
        assertEquals(1, act.lockState);
        assertTrue(act.isFinishing());
        // Tearing down through pause, stop and destroy is expected to clear the static lockActive
        // flag.
        c.pause().stop().destroy();
        assertFalse(Pinlock_MyApplication.lockActive);
    }

    // The clock shows this minute's time and date (or the last minute's, if one just ended).
    private static void assertShowsNow(pager.ClockPage page) {
        long now = System.currentTimeMillis();
        String shown = page.timeView.getText() + " " + page.dateView.getText();
        // h is the 12-hour hour with no leading zero and no AM/PM marker; the two views are joined
        // with one space to match the space after "mm".
        SimpleDateFormat format = new SimpleDateFormat("h:mm EEEE, MMMM d", Locale.getDefault());
        assertTrue(shown, shown.equals(format.format(new Date(now)))
                || shown.equals(format.format(new Date(now - 60000))));
    }

    @Test
    public void clockShowsTimeAndDateOnResumeAndEachMinute() {
        pager.ClockPage page = lockScreen().get().pagerAdapter.clockPage;
        assertShowsNow(page);
        // Blanking both views first proves that the later text comes from the ACTION_TIME_TICK
        // broadcast and not from the earlier resume.
        page.timeView.setText("");
        page.dateView.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertShowsNow(page);
    }

    @Test
    public void settingsIconOpensWallpaperGridAndACellSetsTheBackground() {
        Pinlock_PinLockScreenActivity act = lockScreen().get();
        View panel = act.rootLayout.findViewById(R.id.r_wallpaper_view);
        act.rootLayout.findViewById(R.id.settingsIcon).performClick();
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView grid = act.rootLayout.findViewById(R.id.r_wallpaper_grid);
        // findViewHolderForAdapterPosition gives null for a cell not yet laid out, so this relies
        // on position 2 having been laid out by the idle() above.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, prefs.getInt("bg_image", 0));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void serviceStartsLockScreenOnScreenOffOnlyWhileLockEnabled() {
        ServiceController<LockScreenService> c = Robolectric.buildService(LockScreenService.class).create();
        assertTrue(LockScreenService.isRunning);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // getNextStartedActivity pops the oldest recorded start, so null means screen-off started
        // nothing while "LockScreenUnlock" was unset.
        assertNull(shadowOf(app).getNextStartedActivity());
        prefs.edit().putBoolean("LockScreenUnlock", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Pinlock_PinLockScreenActivity.class.getName(), started.getComponent().getClassName());
        // A service is not an activity, and Android refuses startActivity from a non-activity
        // context without FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        c.destroy();
        assertFalse(LockScreenService.isRunning);
    }

    @Test
    public void updateReceiverStartsServiceForOwnPackageWithLockOn() {
        Pinlock_AppUpdateReceiver receiver = new Pinlock_AppUpdateReceiver();
        Intent own = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()));
        receiver.onReceive(app, own);
        prefs.edit().putBoolean("LockScreenUnlock", true).commit();
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:other.app")));
        // One null check covers both calls above (own package with the lock off, another package
        // with it on), because neither queued a start.
        assertNull(shadowOf(app).getNextStartedService());
        receiver.onReceive(app, own);
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
