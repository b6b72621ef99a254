/*
 * Routes the result of an activity launched from the settings screen, using the mode fixed at
 * construction. Mode 0 shows a toast when data came back. Mode 1 finishes turning the PIN lock on
 * after a successful PIN setup: it writes two default-preference flags, switches the toggle icon
 * and starts the lock screen service. Any other mode re-checks battery status when the settings
 * screen has recorded that optimization was still active. The "PinCodeLockScreen" and
 * "LockScreenUnlock" keys written here are the ones SettingsClickListener sets to false when the
 * lock is turned off.
 */
package app.pinlock.handlers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_LockSettingPreference;
import com.quarira.pin.lock.screen.wallpaper.R;
import com.quarira.pin.lock.screen.wallpaper.pinlock_service.LockScreenService;

// Обработчик результатов активити, запущенных с экрана настроек.
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    /**
     * Selects the branch in onActivityResult: 0 and 1 have their own case, and every other value
     * goes to the battery branch.
     */
    public final int mode;
    public final Pinlock_LockSettingPreference settings;

    public ActivityResultHandler(Pinlock_LockSettingPreference settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Pinlock_LockSettingPreference target = this.settings;
        switch (mode) {
            case 0:
                // The toast depends only on getData() being non-null, whatever the result code is.
                if (result.getData() != null) {
                    Toast.makeText(
                            target.getApplicationContext(),
                            "Screen Lock Theme Changed.",
                            Toast.LENGTH_LONG
                    ).show();
                }
                break;
            case 1:
                // A cancelled or failed PIN setup falls through with no preference change, so the
                // lock stays as it was.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    boolean pinEnabled = PreferenceManager
                            .getDefaultSharedPreferences(target)
                            .getBoolean("PinCodeLockScreen", false);
                    // When the flag is already true, the PIN screen was opened with the lock on,
                    // as SettingsClickListener case 7 allows, so only the "changed" toast is shown
                    // and nothing is rewritten.
                    if (!pinEnabled) {
                        SharedPreferences.Editor pinEditor = PreferenceManager
                                .getDefaultSharedPreferences(target)
                                .edit();
                        pinEditor.putBoolean("PinCodeLockScreen", true);
                        pinEditor.apply();
                        // The same pair of image ids is used by SettingsClickListener: ic_slider
                        // for on, ic_slider_off for off.
                        target.pinToggleIcon.setImageResource(R.drawable.ic_slider);
                        SharedPreferences.Editor unlockEditor = PreferenceManager.getDefaultSharedPreferences(target).edit();
                        unlockEditor.putBoolean("LockScreenUnlock", true);
                        unlockEditor.apply();
                        Intent serviceIntent = new Intent(target, LockScreenService.class);
                        // From API 26 (O) the service is started as a foreground service; earlier
                        // releases use plain startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(target, serviceIntent);
                        } else {
                            target.startService(serviceIntent);
                        }
                    } else {
                        Toast.makeText(
                                target.getApplicationContext(),
                                "You Pin Code Changed Now..",
                                Toast.LENGTH_LONG
                        ).show();
                    }
                }
                break;
            default:
                // batteryStillOptimized is cleared by SettingsClickListener case 3 and set by
                // AppBroadcastReceiver case 0 when the app is still under battery optimization.
                if (target.batteryStillOptimized) {
                    // Given the flag is cleared just before the battery settings launch, this runs
                    // only if a whitelist-change broadcast arrived meanwhile and the app was still
                    // optimized; otherwise the return is ignored.
                    target.refreshBatteryStatus();
                }
                break;
        }
    }
}
