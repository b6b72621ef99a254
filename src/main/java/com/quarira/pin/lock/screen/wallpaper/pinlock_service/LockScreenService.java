/*
 * Keeps a foreground service whose one job is a runtime-registered SCREEN_OFF receiver. On each
 * screen-off it starts Pinlock_PinLockScreenActivity in a new task, but only while
 * LockUtils.isLockEnabled reports the lock on, so switching the lock off stops locking even if the
 * service keeps running. START_STICKY asks the system to recreate the service after it is killed.
 */
package com.quarira.pin.lock.screen.wallpaper.pinlock_service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_PinLockScreenActivity;
import com.quarira.pin.lock.screen.wallpaper.R;

import util.LockUtils;

// Foreground service that shows the lock screen each time the screen goes off.
public class LockScreenService extends Service {
    /** True from onCreate to onDestroy. */
    public static boolean isRunning = false;
    private static final String CHANNEL = "lock_screen";

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The preference is read on every broadcast rather than cached, so a settings change
            // applies at the next screen-off.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && LockUtils.isLockEnabled(context)) {
                Intent lock = new Intent(context, Pinlock_PinLockScreenActivity.class);
                // NEW_TASK is required because the start comes from a receiver context, not an
                // activity.
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lock);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // Notification channels exist only from API 26; the builder is given the channel id either
        // way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL, "PIN lock", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("PIN lock is on")
                .build());
        // SCREEN_OFF is delivered only to receivers registered at runtime, hence registration here
        // and the matching unregister in onDestroy.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
