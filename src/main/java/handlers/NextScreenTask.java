/*
 * Moves from one onboarding screen to the next. Code 0 opens Pinlock__P_Screen2 and any other code
 * opens Pinlock_LockSettingPreference; then a custom transition runs and the current activity
 * finishes.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_LockSettingPreference;
import com.quarira.pin.lock.screen.wallpaper.Pinlock__P_Screen2;
import com.quarira.pin.lock.screen.wallpaper.R;

// Leaves a permission step for the next screen: code 0 the notification step, 1 the settings.
public final class NextScreenTask implements Runnable {
    public final Activity activity;
    public final int code;

    public NextScreenTask(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        Class<?> next = code == 0 ? Pinlock__P_Screen2.class : Pinlock_LockSettingPreference.class;
        activity.startActivity(new Intent(activity, next));
        // overridePendingTransition must follow startActivity to apply to that launch, and
        // finish() drops this step from the back stack.
        activity.overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
        activity.finish();
    }
}
