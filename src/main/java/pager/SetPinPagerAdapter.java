/*
 * Builds the lock pager's two pages with a null callback, which PinPage runs only in lock mode.
 */
package pager;

import android.app.Activity;

// Set-PIN pager: the same two pages, the PIN page in set mode (no unlock callback).
public final class SetPinPagerAdapter extends LockPagerAdapter {
    public SetPinPagerAdapter(Activity activity) {
        super(activity, null);
    }
}
