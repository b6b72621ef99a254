/*
 * First permission step. If the launch intent carries ScreenNxt true, the screen posts
 * NextScreenTask (code 0) after 450 ms and sets up nothing else. Otherwise it watches the
 * SYSTEM_ALERT_WINDOW app-op for this package through OverlayPermissionListener and sends the
 * enable button to MultiActionClickListener code 1. onDestroy undoes whichever path ran.
 */
package com.quarira.pin.lock.screen.wallpaper;

import app.pinlock.handlers.MultiActionClickListener;
import handlers.NextScreenTask;
import handlers.OverlayPermissionListener;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Pinlock_PermissionScreen1 extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public SharedPreferences prefs;
    public final NextScreenTask delayedNextScreen = new NextScreenTask(this, DEFAULT_CODE);
    public AppOpsManager appOpsManager;
    public OverlayPermissionListener opsChangedListener = new OverlayPermissionListener(this);
    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission_1);

        final Intent permissionScreenIntent = getIntent();
        final Bundle bundle = permissionScreenIntent.getExtras();
        boolean goToNextScreen = false;

        // An intent with no extras takes the permission-request path.
        if (bundle != null) {
            goToNextScreen = bundle.getBoolean("ScreenNxt", false);
        }

        if (goToNextScreen) {
            handler = new Handler();
            // handler is created only on this path, which is why onDestroy checks it for null.
            handler.postDelayed(delayedNextScreen, 450);
        } else {
            prefs = this.getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);


            final Button enableAlertBtn = findViewById(R.id.enableAlertBtn);


            appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);

            // The watch is registered only in this branch, so appOpsManager stays null on the
            // ScreenNxt path and onDestroy's check skips the stop call.
            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getPackageName(), opsChangedListener);

            enableAlertBtn.setOnClickListener(new MultiActionClickListener(this, 1));
        }
    }

    @Override
    public final void onDestroy() {
        if (opsChangedListener != null && appOpsManager != null) {
            // Both fields are cleared after stopping, so the stop cannot run twice.
            appOpsManager.stopWatchingMode(opsChangedListener);
            opsChangedListener = null;
            appOpsManager = null;
        }

        if (handler != null) {
            // Drops a still-pending NextScreenTask so it cannot run after the activity is gone.
            handler.removeCallbacks(delayedNextScreen);
        }
        super.onDestroy();
    }
}
