/*
 * App-op change callback for the first permission screen. Whatever op or package changed, it asks
 * Settings.canDrawOverlays directly. Once that returns true, it stores "_first_Perm1" and restarts
 * the screen's own intent with "ScreenNxt" in a cleared task.
 */
package handlers;

import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_PermissionScreen1;

// Watches the overlay app-op: once it is granted, records it and relaunches the screen to move on.
public final class OverlayPermissionListener implements AppOpsManager.OnOpChangedListener {
    public final Pinlock_PermissionScreen1 screen;

    public OverlayPermissionListener(Pinlock_PermissionScreen1 screen) {
        this.screen = screen;
    }

    @Override
    public final void onOpChanged(String op, String packageName) {
        // op and packageName are not consulted; the real overlay permission state decides.
        if (Settings.canDrawOverlays(screen)) {
            screen.prefs.edit().putBoolean("_first_Perm1", true).apply();
            // Relaunched with "ScreenNxt", the screen posts NextScreenTask instead of waiting.
            Intent startIntent = screen.getIntent();
            startIntent.putExtra("ScreenNxt", true);
            // A fresh task, as TaskStackBuilder gives the relaunch in AppBroadcastReceiver kind 0.
            screen.startActivity(startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
