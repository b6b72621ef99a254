/*
 * Checks where the splash and the two permission screens send the user. routeFromSplash builds a
 * splash, moves the main looper's clock one second so its timer fires, and reads the activity it
 * started. The permission state that routing depends on is faked through
 * ShadowSettings.setCanDrawOverlays, the secure "enabled_notification_listeners" entry and the
 * "PermissionPreference" flags. Each permission screen's grant listener is called directly.
 * assertRelaunchMovesTo then builds the screen again from the intent it started and follows the
 * delayed step.
 */
package com.quarira.pin.lock.screen.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SplashAndPermissionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the splash, lets its 1 s timer run and returns the screen it routes to. */
    private String routeFromSplash() {
        Pinlock_Splash splash = Robolectric.buildActivity(Pinlock_Splash.class).setup().get();
        // idleFor advances the looper clock by the span and runs every task that falls due, so a
        // task delayed by up to 1 s has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The consent request succeeded (the machine has a network), so the ads SDK started.
        assertTrue(splash.adInitStarted.get());
        assertTrue(splash.isFinishing());
        // getNextStartedActivity pops the queue, so several calls in one test each read only their
        // own splash's start.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashRoutesByPermissions() {
        // Worked order: with no grants the splash goes to the overlay screen, with the overlay
        // grant alone to the notification screen, and with both grants to the lock settings.
        assertEquals(Pinlock_PermissionScreen1.class.getName(), routeFromSplash());
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(Pinlock__P_Screen2.class.getName(), routeFromSplash());
        // The entry names the listener as the package, a slash, then a class name relative to that
        // package starting with a dot, the short form of a component name.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.pinlock_service.LockNotificationListening");
        assertEquals(Pinlock_LockSettingPreference.class.getName(), routeFromSplash());
        // The stored flags route on even when the live checks fail.
        ShadowSettings.setCanDrawOverlays(false);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", null);
        app.getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE).edit()
                .putBoolean("_first_Perm1", true).putBoolean("second_Perm2", true).commit();
        assertEquals(Pinlock_LockSettingPreference.class.getName(), routeFromSplash());
    }

    /** Builds a permission screen from the relaunch intent and checks where its 450 ms step goes. */
    private void assertRelaunchMovesTo(Class<? extends Activity> screen, Class<?> next) {
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        // After a grant the screen must relaunch itself with "ScreenNxt" true; that new instance
        // moves on after 450 ms and finishes.
        assertTrue(relaunch.getBooleanExtra("ScreenNxt", false));
        Activity relaunched = Robolectric.buildActivity(screen, relaunch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(next.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(relaunched.isFinishing());
    }

    @Test
    public void overlayGrantMovesToNotificationStep() {
        Pinlock_PermissionScreen1 screen = Robolectric.buildActivity(Pinlock_PermissionScreen1.class).setup().get();
        screen.findViewById(R.id.enableAlertBtn).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        // "android:system_alert_window" is the app-op name of the overlay permission; a change
        // reported while the overlay is still denied must start nothing.
        screen.opsChangedListener.onOpChanged("android:system_alert_window", app.getPackageName());
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowSettings.setCanDrawOverlays(true);
        screen.opsChangedListener.onOpChanged("android:system_alert_window", app.getPackageName());
        assertTrue(screen.prefs.getBoolean("_first_Perm1", false));
        assertRelaunchMovesTo(Pinlock_PermissionScreen1.class, Pinlock__P_Screen2.class);
    }

    @Test
    public void notificationGrantMovesToSettings() {
        Pinlock__P_Screen2 screen = Robolectric.buildActivity(Pinlock__P_Screen2.class).setup().get();
        screen.findViewById(R.id.enableNotificationBtn).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "other.app/.Listener");
        // onChange is called directly instead of waiting for a content notification; another app's
        // listener entry must not count as a grant.
        screen.listenerObserver.onChange(false);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(screen.prefs.getBoolean("second_Perm2", false));
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.pinlock_service.LockNotificationListening");
        screen.listenerObserver.onChange(false);
        assertTrue(screen.prefs.getBoolean("second_Perm2", false));
        assertRelaunchMovesTo(Pinlock__P_Screen2.class, Pinlock_LockSettingPreference.class);
    }
}
