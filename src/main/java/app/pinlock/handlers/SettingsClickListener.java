/*
 * Handles the settings screen's buttons, one action per listener instance. Actions share the
 * screen's default SharedPreferences and its launchers. Turning the PIN lock off here writes
 * "PinCodeLockScreen" and "LockScreenUnlock" as false and stops LockScreenService. Turning it on
 * goes through setPinLauncher and is completed by ActivityResultHandler mode 1 once the PIN screen
 * returns RESULT_OK. Other actions share the app, open the privacy policy, hide or show the ad
 * container, open battery optimization settings, flip the sound flag, open the theme collection or
 * the system password screen.
 */
package app.pinlock.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_LockSettingPreference;
import com.quarira.pin.lock.screen.wallpaper.Pinlock_SetPinCodeActivity;
import com.quarira.pin.lock.screen.wallpaper.R;
import com.quarira.pin.lock.screen.wallpaper.pinlock_service.LockScreenService;
import com.quarira.pin.lock.screen.wallpaper.pinlock_theme.Pinlock_ThemeCollection;

// Слушатель кликов для экрана настроек (много кнопок в одном классе).
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 8 have their own case, and any other value opens
     * the system password screen.
     */
    public final int action;
    public final Pinlock_LockSettingPreference settings;

    public SettingsClickListener(Pinlock_LockSettingPreference settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        Pinlock_LockSettingPreference target = this.settings;
        switch (action) {
            case 0:
                String appPackage = target.activity.getPackageName();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The share text is the share title followed by a store link built from the
                // activity's package name.
                String shareText = target.getResources().getString(R.string.share_title) + " \nPlay store link : " + Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, target.getResources().getString(R.string.share_title));
                try {
                    // If no app can take the chooser, a short toast is shown instead.
                    target.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(target, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse("http://policy.example/privacypolicy"));
                    target.startActivity(browserIntent);
                } catch (ActivityNotFoundException ex) {
                    // With no app to view the link, the failure is only printed to the stack
                    // trace.
                    ex.printStackTrace();
                }
                break;
            case 2:
                // Only hides the container; case 4 is the reverse.
                if (target.adContainer.getVisibility() == View.VISIBLE) {
                    target.adContainer.setVisibility(View.GONE);
                }
                break;
            case 3: {
                if (target.adContainer.getVisibility() == View.VISIBLE) {
                    target.adContainer.setVisibility(View.GONE);
                }
                // Clearing the flag before the launch means only a whitelist change seen after
                // this click can raise it for the result handler.
                target.batteryStillOptimized = false;
                ActivityResultLauncher<Intent> launcher = target.batterySettingsLauncher;
                try {
                    Intent permIntent = new Intent();
                    permIntent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    // The "package:" data targets this app; if nothing handles that, the fallback
                    // below drops the data and opens the general optimization list.
                    permIntent.setData(Uri.parse("package:" + target.getPackageName()));
                    permIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    permIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    launcher.launch(permIntent);
                } catch (ActivityNotFoundException notFound) {
                    Intent fallback = new Intent();
                    fallback.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    fallback.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fallback.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    launcher.launch(fallback);
                }
                break;
            }
            case 4:
                if (target.adContainer.getVisibility() == View.GONE) {
                    target.adContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // The default is false when the flag was never set, so the first tap launches PIN
                // setup.
                boolean pinOn = PreferenceManager.getDefaultSharedPreferences(target).getBoolean("PinCodeLockScreen", false);
                if (!pinOn) {
                    ActivityResultLauncher<Intent> launcher = target.setPinLauncher;
                    Intent pinIntent = new Intent(target, Pinlock_SetPinCodeActivity.class);
                    // No preference is written here; ActivityResultHandler mode 1 enables the lock
                    // only on RESULT_OK, so backing out of setup leaves it off.
                    launcher.launch(pinIntent);
                } else {
                    SharedPreferences.Editor pinEditor = PreferenceManager.getDefaultSharedPreferences(target).edit();
                    pinEditor.putBoolean("PinCodeLockScreen", false);
                    pinEditor.apply();
                    target.pinToggleIcon.setImageResource(R.drawable.ic_slider_off);
                    SharedPreferences.Editor unlockEditor = PreferenceManager.getDefaultSharedPreferences(target).edit();
                    unlockEditor.putBoolean("LockScreenUnlock", false);
                    unlockEditor.apply();
                    Intent serviceIntent = new Intent(target, LockScreenService.class);
                    target.stopService(serviceIntent);
                }
                break;
            case 6:
                // The default is true, so an unset flag counts as on and the first tap turns sound
                // off.
                boolean soundOn = PreferenceManager.getDefaultSharedPreferences(target).getBoolean("_Sound", true);
                if (!soundOn) {
                    SharedPreferences.Editor soundEditor = PreferenceManager.getDefaultSharedPreferences(target).edit();
                    soundEditor.putBoolean("_Sound", true);
                    soundEditor.apply();
                    target.soundToggleIcon.setImageResource(R.drawable.ic_slider);
                } else {
                    SharedPreferences.Editor soundEditor = PreferenceManager.getDefaultSharedPreferences(target).edit();
                    soundEditor.putBoolean("_Sound", false);
                    soundEditor.apply();
                    target.soundToggleIcon.setImageResource(R.drawable.ic_slider_off);
                }
                break;
            case 7:
                // Unlike case 5, this launches the PIN screen whatever the current flag; with the
                // lock already on, a RESULT_OK return gives the "changed" toast in
                // ActivityResultHandler.
                ActivityResultLauncher<Intent> launcher = target.setPinLauncher;
                Intent pinIntent = new Intent(target, Pinlock_SetPinCodeActivity.class);
                launcher.launch(pinIntent);
                break;
            case 8:
                Intent themesIntent = new Intent(target, Pinlock_ThemeCollection.class);
                // The transition is set before launching, through the theme launcher rather
                // than startActivity.
                target.overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
                target.themeLauncher.launch(themesIntent);
                break;
            default:
                // The action is not wrapped in a catch, so a device with no handler for it throws
                // ActivityNotFoundException.
                target.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
                break;
        }
    }
}
