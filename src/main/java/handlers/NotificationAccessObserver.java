/*
 * ContentObserver that re-reads the secure setting listing enabled notification listeners on every
 * change. When that string contains this package name, it sets "second_Perm2", marks the screen's
 * own start intent with "ScreenNxt", and starts it again in a cleared task.
 */
package handlers;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.quarira.pin.lock.screen.wallpaper.Pinlock__P_Screen2;

// Watches the enabled notification listeners: once this app is among them, records it and
// relaunches the screen to move on.
public final class NotificationAccessObserver extends ContentObserver {
    public final Pinlock__P_Screen2 screen;

    public NotificationAccessObserver(Pinlock__P_Screen2 screen, Handler handler) {
        super(handler);
        this.screen = screen;
    }

    @Override
    public final void onChange(boolean selfChange) {
        String listeners = Settings.Secure.getString(screen.getContentResolver(), "enabled_notification_listeners");
        // A substring test: null means no listener is enabled, and any entry containing the
        // package name counts as a match.
        if (listeners != null && listeners.contains(screen.getPackageName())) {
            screen.prefs.edit().putBoolean("second_Perm2", true).apply();
            Intent startIntent = screen.getIntent();
            // The extra is put on the screen's existing intent object, so the relaunch carries it.
            startIntent.putExtra("ScreenNxt", true);
            // A fresh task, as TaskStackBuilder gives the relaunch in AppBroadcastReceiver kind 0.
            screen.startActivity(startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
