/*
 * Reads the "LockScreenUnlock" boolean from default preferences; a missing key counts as the lock
 * being off.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class LockUtils {
    /** The lock is on once a PIN was set from the settings, which write "LockScreenUnlock". */
    public static boolean isLockEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("LockScreenUnlock", false);
    }
}
