/*
 * One click listener is shared by unrelated screens and widgets; the action chosen at construction
 * fixes both what a click does and the type that target is cast to. Actions dismiss a dialog, open
 * the overlay-permission and notification-listener system screens, and show the wallpaper picker
 * grid. Others route from the splash screen to the first permission step still outstanding,
 * forward a grid cell's index to the picker's listener, and clear or unmask an input field before
 * refreshing its icon. A target of the wrong type for its action fails with ClassCastException on
 * the first click.
 */
package app.pinlock.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import inputfield.PasswordToggleIcon;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_LockSettingPreference;
import com.quarira.pin.lock.screen.wallpaper.Pinlock_PermissionScreen1;
import com.quarira.pin.lock.screen.wallpaper.Pinlock_PinLockScreenActivity;
import com.quarira.pin.lock.screen.wallpaper.Pinlock_Splash;
import com.quarira.pin.lock.screen.wallpaper.Pinlock__P_Screen2;
import com.quarira.pin.lock.screen.wallpaper.R;

// Универсальный обработчик кликов: действие выбирается по коду.
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 8 have their own case.
     */
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object receiver = this.target;
        switch (action) {
            case 0:
                ((Dialog) receiver).dismiss();
                break;
            case 1:
                Pinlock_PermissionScreen1 act1 = (Pinlock_PermissionScreen1) receiver;
                Intent overlayIntent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + act1.getPackageName())
                );
                // setFlags resets any earlier flags, and the two addFlags calls then OR theirs in,
                // so all three flags are set.
                overlayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overlayIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                overlayIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                act1.startActivity(overlayIntent);
                break;
            case 2:
                Pinlock_PinLockScreenActivity pinAct = (Pinlock_PinLockScreenActivity) receiver;
                RelativeLayout wallpaperView = pinAct.rootLayout.findViewById(R.id.r_wallpaper_view);
                // The panel is shown and the grid built only when the panel is hidden; a click
                // while it is visible does nothing, so the adapter is not rebuilt.
                if (wallpaperView.getVisibility() == View.GONE) {
                    wallpaperView.setVisibility(View.VISIBLE);
                    RecyclerView grid = pinAct.rootLayout.findViewById(R.id.r_wallpaper_grid);
                    GridItemSelectListener selectListener = new GridItemSelectListener(pinAct, wallpaperView, grid);
                    DisplayMetrics metrics = new DisplayMetrics();
                    pinAct.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Each cell gets half the screen width and half its height, so the width fits
                    // the two-column grid; for example, 1080×2400 gives 540×1200.
                    int width = metrics.widthPixels / 2;
                    int height = metrics.heightPixels / 2;
                    grid.setLayoutManager(new GridLayoutManager(pinAct, 2));
                    grid.setItemAnimator(new animator.GridItemAnimator());
                    grid.setAdapter(new adapter.ImageGridAdapter(width, height, selectListener));
                }
                break;
            case 3:
                Pinlock_Splash splashAct = (Pinlock_Splash) receiver;
                Intent nextIntent = null;
                // The overlay step counts as done if "_first_Perm1" is set or the permission is
                // actually granted. Then "second_Perm2", or the app appearing among the enabled
                // notification listeners, leads to the settings screen, and otherwise to
                // Pinlock__P_Screen2. With neither overlay condition, the route is
                // Pinlock_PermissionScreen1.
                if (splashAct.prefs.getBoolean("_first_Perm1", false) || Settings.canDrawOverlays(splashAct)) {
                    if (splashAct.prefs.getBoolean("second_Perm2", false)) {
                        nextIntent = new Intent(splashAct.getApplicationContext(), Pinlock_LockSettingPreference.class);
                    } else {
                        String notiGranted = Settings.Secure.getString(splashAct.getContentResolver(), "enabled_notification_listeners");
                        // This is a substring test on the setting's text, and a null setting
                        // counts as not granted.
                        boolean isAppEnabled = notiGranted != null && notiGranted.contains(splashAct.getPackageName());
                        if (isAppEnabled) {
                            nextIntent = new Intent(splashAct.getApplicationContext(), Pinlock_LockSettingPreference.class);
                        } else {
                            // This path launches, animates and finishes on its own and then
                            // breaks, so the shared launch below runs only for the other two
                            // destinations.
                            nextIntent = new Intent(splashAct.getApplicationContext(), Pinlock__P_Screen2.class);
                            splashAct.startActivity(nextIntent);
                            splashAct.overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
                            splashAct.finish();
                            break;
                        }
                    }
                } else {
                    nextIntent = new Intent(splashAct.getApplicationContext(), Pinlock_PermissionScreen1.class);
                }
                // The transition set right after startActivity applies to this switch, and finish
                // removes the splash from the back stack.
                splashAct.startActivity(nextIntent);
                splashAct.overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
                splashAct.finish();
                break;
            case 4:
                Pinlock__P_Screen2 act2 = (Pinlock__P_Screen2) receiver;
                Intent listenerIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                listenerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                listenerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                listenerIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                act2.startActivity(listenerIntent);
                break;
            case 5:
                adapter.ImageGridAdapter picker = (adapter.ImageGridAdapter) receiver;
                // The clicked view's tag must hold an Integer; a null tag throws
                // NullPointerException on unboxing.
                int chosenIndex = (Integer) view.getTag();
                picker.listener.onItemSelected(chosenIndex);
                break;
            case 6:
                inputfield.ClearTextIcon clearIcon = (inputfield.ClearTextIcon) receiver;
                EditText entry = clearIcon.editText;
                // With no attached EditText nothing happens, and the icon is not refreshed either.
                if (entry != null) {
                    Editable text = entry.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearIcon.updateIcon();
                }
                break;
            case 7:
                inputfield.EndIconAction endIcon = (inputfield.EndIconAction) receiver;
                endIcon.perform();
                break;
            case 8:
                PasswordToggleIcon passwordToggle = (PasswordToggleIcon) receiver;
                TextView passwordField = passwordToggle.textView;
                if (passwordField != null) {
                    // getSelectionEnd returns -1 when there is no selection, which is why the
                    // caret is restored only for a non-negative position.
                    int prevPos = passwordField.getSelectionEnd();
                    TextView field2 = passwordToggle.textView;
                    // A masked field becomes plain text; anything else, including a field with no
                    // transformation, becomes masked.
                    if (field2 != null && (field2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.textView.setTransformationMethod(null);
                    } else {
                        passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (prevPos >= 0) {
                        passwordToggle.textView.setSelection(prevPos);
                    }
                    passwordToggle.updateIcon();
                }
                break;
            default:
                com.google.android.material.datepicker.m_2 calendar = (com.google.android.material.datepicker.m_2) receiver;
                calendar.G();
                throw null;
        }
    }
}
