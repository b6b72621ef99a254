/*
 * Handles a background pick made in the lock screen's own panel. The chosen index is written to
 * the "bg_image" default preference, applied directly to the lock screen's background view, and
 * the panel is hidden. Pinlock_ThemeCollection writes the same key, so both pickers share one
 * stored choice.
 */
package app.pinlock.handlers;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageGridAdapter;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_Constant;
import com.quarira.pin.lock.screen.wallpaper.Pinlock_PinLockScreenActivity;

// Wallpaper grid pick on the lock screen: store it, show it, close the panel.
public final class GridItemSelectListener implements ImageGridAdapter.Listener {
    public final Pinlock_PinLockScreenActivity lockScreen;
    public final RelativeLayout panel;

    /** grid is the panel's own grid; the panel is rebuilt on each opening, so it is not kept. */
    public GridItemSelectListener(Pinlock_PinLockScreenActivity lockScreen, RelativeLayout panel, RecyclerView grid) {
        this.lockScreen = lockScreen;
        this.panel = panel;
    }

    @Override
    public void onItemSelected(int position) {
        // apply() writes in the background; the view is updated from position itself, not from the
        // stored value.
        PreferenceManager.getDefaultSharedPreferences(lockScreen).edit().putInt("bg_image", position).apply();
        lockScreen.backgroundView.setBackgroundResource(Pinlock_Constant.backgrounds[position]);
        panel.setVisibility(View.GONE);
    }
}
