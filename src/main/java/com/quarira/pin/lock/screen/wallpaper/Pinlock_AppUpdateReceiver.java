/*
 * Restarts LockScreenService when this broadcast's data URI names this app's own package and the
 * lock is enabled. From Android O it uses a foreground-service start, and before O a plain start.
 */
package com.quarira.pin.lock.screen.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quarira.pin.lock.screen.wallpaper.pinlock_service.LockScreenService;

import util.LockUtils;

import androidx.core.content.ContextCompat;

public class Pinlock_AppUpdateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getData().toString().equals("package:com.quarira.pin.lock.screen.wallpaper") && LockUtils.isLockEnabled(context)) {
            try {
                // From O on, the platform refuses plain service starts from the background, and it
                // expects a service started this way to call startForeground shortly afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, new Intent(context, LockScreenService.class));
                } else {
                    context.startService(new Intent(context, LockScreenService.class));
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
