/*
 * Second permission step, following the same pattern as the first. If the launch intent carries
 * ScreenNxt true, the screen posts NextScreenTask (code 1) after 450 ms. Otherwise it observes the
 * enabled_notification_listeners secure setting through NotificationAccessObserver and sends the
 * enable button to MultiActionClickListener code 4. onDestroy unregisters the observer if it was
 * registered and drops any pending task.
 */
package com.quarira.pin.lock.screen.wallpaper;

import app.pinlock.handlers.MultiActionClickListener;
import handlers.NextScreenTask;
import handlers.NotificationAccessObserver;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Pinlock__P_Screen2 extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public Handler handler;
    /**
     * The URI is resolved at construction, so it is ready before onCreate registers the observer.
     */
    public final Uri notificationListenersUri = Settings.Secure.getUriFor("enabled_notification_listeners");
    /**
     * The Handler is built while the activity is constructed on the main thread, so the observer's
     * change callbacks are posted to that thread.
     */
    public final NotificationAccessObserver listenerObserver = new NotificationAccessObserver(this, new Handler());
    public final NextScreenTask nextScreenTask = new NextScreenTask(this, 1);
    public SharedPreferences prefs;
    public ContentResolver resolver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_2);

        boolean goToNextScreen = false;

        final Intent permissionScreenIntent = getIntent();
        final Bundle bundle = permissionScreenIntent.getExtras();

        if (bundle != null) {
            goToNextScreen = bundle.getBoolean("ScreenNxt", false);
        }

        if (goToNextScreen) {
            handler = new Handler();
            // handler is set only on this path, which is why onDestroy checks it for null.
            handler.postDelayed(nextScreenTask, 450);
        } else {
            prefs = this.getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);

            final Button enableNotificationBtn = findViewById(R.id.enableNotificationBtn);

            enableNotificationBtn.setOnClickListener(new MultiActionClickListener(this, 4));

            resolver = getContentResolver();
            // notifyForDescendants is false, so only changes to this exact settings URI are
            // reported.
            resolver.registerContentObserver(notificationListenersUri, false, listenerObserver);

        }
    }

    @Override
    public final void onDestroy() {
        // resolver stays null on the ScreenNxt path, so the unregister call runs only after a
        // registration.
        if (resolver != null && listenerObserver != null) {
            resolver.unregisterContentObserver(listenerObserver);
        }

        if (handler != null) {
            handler.removeCallbacks(nextScreenTask);
        }

        super.onDestroy();
    }
}
