/*
 * Main settings screen. onCreate builds a banner in the R.id.adView container, requests the in-app
 * review flow, and wires every toggle, social icon, share, rate and battery control to
 * SettingsClickListener, using a different integer code for each. It keeps the
 * battery-optimization indicator current through powerSaveReceiver, which is registered in
 * onCreate and unregistered in onDestroy. refreshBatteryStatus reads the exemption, stores it and
 * redraws the icon. The activity also starts LockScreenService if the lock is enabled but not
 * running. Back presses open an exit dialog instead of closing the screen.
 */
package com.quarira.pin.lock.screen.wallpaper;

import A.h_2;

import C2.q_2;

import D1.p_2;

import app.pinlock.handlers.ActivityResultHandler;
import app.pinlock.handlers.AppBroadcastReceiver;
import app.pinlock.handlers.DismissDialogListener;
import app.pinlock.handlers.MultiActionClickListener;
import app.pinlock.handlers.ReviewFlowListener;
import app.pinlock.handlers.SettingsClickListener;

import L0.e_2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.quarira.pin.lock.screen.wallpaper.pinlock_service.LockScreenService;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Zm;
import com.google.android.gms.internal.ads.gk;

import androidx.appcompat.app.AppCompatActivity;

import f2.j_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import util.LockUtils;

public class Pinlock_LockSettingPreference extends AppCompatActivity {

    /**
     * Mode code 0, shared by powerSaveReceiver and themeLauncher's result handler.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * Registered for POWER_SAVE_WHITELIST_CHANGED in onCreate and unregistered in onDestroy; the
     * two calls must stay paired.
     */
    public final AppBroadcastReceiver powerSaveReceiver = new AppBroadcastReceiver(this, INITIAL_STATE);
    public Pinlock_LockSettingPreference activity;
    /**
     * Their images are chosen in onCreate from the PinCodeLockScreen and _Sound preferences.
     */
    public ImageView pinToggleIcon, soundToggleIcon;
    public LinearLayout adContainer;
    public ImageView batteryIcon;
    public boolean batteryStillOptimized;
    public L0.g adView;

    @Override
    public final void onBackPressed() {
        // Replaces the default back behaviour: the activity stays open and a dialog offers back
        // (DismissDialogListener) or exit (MultiActionClickListener code 0).
        final Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.exit_dialog);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with setCanceledOnTouchOutside(false), this means the dialog closes only
        // through its two buttons.
        mDialog.setCancelable(false);
        mDialog.findViewById(R.id.backDialogTv).setOnClickListener(new DismissDialogListener(this, mDialog));
        mDialog.findViewById(R.id.exitDialogTv).setOnClickListener(new MultiActionClickListener(mDialog, 0));
        // The layout is set after the content view, so the dialog spans the full width and wraps
        // its height.
        Objects.requireNonNull(mDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_lock_settings);

        final int currentApiVersion = Build.VERSION.SDK_INT;
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        // The banner is built in code and added to the R.id.adView container; onResume, onPause
        // and onDestroy call d, c and a on it.
        adView = new L0.g(this);
        adView.setAdSize(L0.f.i);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
        LinearLayout adContainer1 = findViewById(R.id.adView);
        adContainer1.addView(adView);
        adView.b(new e_2(new h_2(8)));

        // Requests the in-app review flow
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself if the application context is null.
        Context reviewContext = applicationContext == null ? this : applicationContext;
        Zm reviewManager = new Zm(new e2.g(reviewContext));
        e2.g reviewService = reviewManager.f;
        q_2 logger = e2.g.c;
        logger.c("requestInAppReview (%s)", new Object[]{reviewService.b});
        p_2 reviewTask;
        // With no reviewService.a, the task fails at once with status code -1 and a formatted
        // message. Otherwise the request is queued on that connection.
        if (reviewService.a == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        q_2.d(logger.f, "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Integer errorCode = -1;
            HashMap messages = g2.a_2.a;
            // If g2.a_2.a has no entry for -1, the text after the colon is empty, giving "Review
            // Error(-1): ".
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorCode) ? ""
                    : (String) messages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + g2.a_2.b.get(errorCode) + ")");
            reviewTask = new p_2();
            reviewTask.e(new e2.a_2(new Status(-1, message)));
        } else {
            D1.f taskSource = new D1.f();
            j_2 connection = reviewService.a;
            e2.e_2 reviewRequest = new e2.e_2(reviewService, taskSource, taskSource, 0);
            // Under connection.f's lock, taskSource is added to connection.e and a gk completion
            // callback is attached to its task.
            synchronized (connection.f) {
                connection.e.add(taskSource);
                taskSource.a.a(new gk(connection, 25, taskSource));
            }
            synchronized (connection.f) {
                // getAndIncrement counts the requests. A previous count above zero only produces a
                // debug log line and does not stop the post below.
                if (connection.k.getAndIncrement() > 0) {
                    q_2 connectionLogger = connection.b;
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", q_2.d(connectionLogger.f, "Already connected to the service.", new Object[0]));
                    }
                }
            }
            // The request is posted to the handler returned by connection.a(), so it runs later
            // and not on this call.
            connection.a().post(new e2.e_2(connection, taskSource, reviewRequest, 1));
            reviewTask = taskSource.a;
        }
        // Both branches leave reviewTask set, so ReviewFlowListener is attached whether the
        // request failed or was queued.
        reviewTask.a(new ReviewFlowListener(this, reviewManager));

        final RelativeLayout pinToggle = findViewById(R.id.pinToggleRl);
        pinToggleIcon = findViewById(R.id.pinToggleIcon);
        // Codes 5 and 6 serve the toggles, 7 to 9 the social icons, 0 and 1 share and rate, 2 and
        // 3 the two answer buttons, and 4 the battery row.
        pinToggle.setOnClickListener(new SettingsClickListener(this, 5));

        final RelativeLayout soundToggle = findViewById(R.id.soundToggleRl);
        soundToggleIcon = findViewById(R.id.soundToggleIcon);
        soundToggle.setOnClickListener(new SettingsClickListener(this, 6));

        findViewById(R.id.facebook_circle_icon).setOnClickListener(new SettingsClickListener(this, 7));
        findViewById(R.id.instagram_circle_icon).setOnClickListener(new SettingsClickListener(this, 8));
        findViewById(R.id.twitter_circle_icon).setOnClickListener(new SettingsClickListener(this, 9));

        findViewById(R.id.shareTv).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.rateTv).setOnClickListener(new SettingsClickListener(this, 1));

        adContainer = findViewById(R.id.adContainer);
        // batteryIcon must be found before refreshBatteryStatus is called below, because that
        // method sets its background.
        batteryIcon = findViewById(R.id.id_battery);

        Button littleYes = findViewById(R.id.littleYes);
        Button muchYes = findViewById(R.id.muchYes);

        littleYes.setOnClickListener(new SettingsClickListener(this, 2));
        muchYes.setOnClickListener(new SettingsClickListener(this, 3));

        RelativeLayout batteryRl = findViewById(R.id.batteryRl);
        batteryRl.setOnClickListener(new SettingsClickListener(this, 4));

        IntentFilter filter = new IntentFilter("android.os.action.POWER_SAVE_WHITELIST_CHANGED");
        this.registerReceiver(powerSaveReceiver, filter);
        // Sets the indicator now, since the receiver reacts only to later changes.
        refreshBatteryStatus();

        // The static isRunning check avoids starting the service again while it is already
        // running.
        if (LockUtils.isLockEnabled(this) && !LockScreenService.isRunning) {
            Intent i = new Intent(this, LockScreenService.class);
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, i);
            } else {
                startService(i);
            }
        }

        // This first image is always replaced by the branch below. A missing PinCodeLockScreen key
        // counts as false and shows the off slider.
        pinToggleIcon.setImageResource(R.drawable.ic_slider);
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PinCodeLockScreen", false)) {
            pinToggleIcon.setImageResource(R.drawable.ic_slider);
        } else {
            pinToggleIcon.setImageResource(R.drawable.ic_slider_off);
        }

        // _Sound defaults to true, so sound shows as on until it is turned off.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("_Sound", true)) {
            soundToggleIcon.setImageResource(R.drawable.ic_slider);
        } else {
            soundToggleIcon.setImageResource(R.drawable.ic_slider_off);
        }
    }

    /**
     * These launchers are registered as field initializers, which satisfies the rule that
     * registerForActivityResult runs before the activity is started. Handler codes 0, 1 and 2 tell
     * the theme, PIN and battery-settings results apart.
     */
    public final ActivityResultLauncher<Intent> themeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, INITIAL_STATE));
    public final ActivityResultLauncher<Intent> setPinLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
    public final ActivityResultLauncher<Intent> batterySettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));

    @Override
    public final void onResume() {
        super.onResume();
        // adView is null only if onCreate never got as far as creating it.
        if (adView != null) {
            adView.d();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(powerSaveReceiver);
        super.onDestroy();
    }

    /**
     * Asks PowerManager whether this package is exempt from battery optimizations. It saves the
     * answer as batteryStu (true when exempt) and shows the checked or unchecked dot to match.
     */
    public final void refreshBatteryStatus() {
        PowerManager pManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (!pManager.isIgnoringBatteryOptimizations(getPackageName())) {
            SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            mEditor.putBoolean("batteryStu", false);
            mEditor.apply();
            batteryIcon.setBackgroundResource(R.drawable.ic_dot_unchecked);
        } else {
            SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            mEditor.putBoolean("batteryStu", true);
            mEditor.apply();
            batteryIcon.setBackgroundResource(R.drawable.ic_dot_checked);
        }
    }
}
