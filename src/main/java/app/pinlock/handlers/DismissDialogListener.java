/*
 * Closes the settings screen when the bound view is clicked: the activity is finished first, and
 * then the dialog is dismissed.
 */
package app.pinlock.handlers;

import android.app.Dialog;
import android.view.View;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_LockSettingPreference;

// Завершает активити настроек и закрывает диалог.
public final class DismissDialogListener implements View.OnClickListener {
    public final Pinlock_LockSettingPreference activity;
    public final Dialog dialog;

    public DismissDialogListener(Pinlock_LockSettingPreference activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        dialog.dismiss();
    }
}
