/*
 * Shows the lock screen as an overlay. onCreate inflates lockscreen_universal_base into a
 * RelativeLayout and adds it straight to WindowManager, with a window type and flags chosen by API
 * level. A LockPagerAdapter in a ViewPager, opened at page 1, supplies the pages. The static field
 * current points at the live instance. onResume and onPause register and unregister the clock
 * page's minute-tick receiver, and onPause also pulls the task back to the front unless a
 * notification was opened. Back key presses are swallowed, and lockState at destroy decides the
 * final lockActive value.
 */
package com.quarira.pin.lock.screen.wallpaper;

import A.h_2;

import app.pinlock.handlers.MultiActionClickListener;

import pager.ClockPage;
import pager.LockPagerAdapter;

import receivers.TimeTickReceiver;

import clock.ClockUpdater;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.quarira.pin.lock.screen.wallpaper.pinlock_service.LockNotificationListening;

import androidx.appcompat.app.AppCompatActivity;

public class Pinlock_PinLockScreenActivity extends AppCompatActivity {
    public RelativeLayout rootLayout;
    public MediaPlayer player;
    public LockPagerAdapter pagerAdapter;
    public ImageView backgroundView;
    public WindowManager windowManager;
    /**
     * Set to 0 in onCreate; on destroy, 0 leaves lockActive true and any other value clears it.
     */
    public int lockState = 0;
    public static Pinlock_PinLockScreenActivity current;
    public final h_2 pinCallback = new h_2(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params;

        // API 25 fails this test and the next two, so it takes the final else branch with
        // TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // From O on, TYPE_APPLICATION_OVERLAY is the overlay type the platform accepts, and it
            // requires the draw-over-apps permission.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // From O_MR1 on, only FLAG_LAYOUT_IN_SCREEN is set.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.TRANSLUCENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The default cutout mode is 0, so the OR yields SHORT_EDGES and lets the overlay
            // extend into the cutout area.
            params.layoutInDisplayCutoutMode = params.layoutInDisplayCutoutMode
                    | WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        rootLayout = new RelativeLayout(getBaseContext());
        getWindow().setAttributes(params);
        getWindow().setNavigationBarColor(Color.BLACK);

        View.inflate(this, R.layout.lockscreen_universal_base, rootLayout);
        // The overlay is attached to WindowManager rather than the activity, so it stays visible
        // until onDestroy removes it.
        windowManager.addView(rootLayout, params);

        // Set true here; Pinlock_SetPinCodeActivity sets it false.
        Pinlock_Constant.lockScreenMode = true;
        getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

        backgroundView = rootLayout.findViewById(R.id.lockScreenBg);
        int bg = PreferenceManager.getDefaultSharedPreferences(this).getInt("bg_image", 0);
        // bg_image indexes Pinlock_Constant.backgrounds, and a missing key selects index 0.
        backgroundView.setBackgroundResource(Pinlock_Constant.backgrounds[bg]);

        // Static handle to the lock screen for code outside this activity; cleared in onDestroy.
        current = this;
        lockState = 0;

        final ImageView settingsIcon = rootLayout.findViewById(R.id.settingsIcon);
        settingsIcon.setOnClickListener(new MultiActionClickListener(this, 2));

        pagerAdapter = new LockPagerAdapter(this, pinCallback);
        final ViewPager pager = rootLayout.findViewById(R.id.viewPager);
        pager.setAdapter(pagerAdapter);
        // Starting at item 1 leaves page 0 reachable by swiping back.
        pager.setCurrentItem(1);
        boolean soundOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("_Sound", true);
        if (soundOn) {
            // player stays null when sound is off, which is why onDestroy checks it before
            // release.
            player = MediaPlayer.create(this, R.raw.volume_button);
        }
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points at this instance, so a newer lock
        // screen created first keeps its reference.
        if (current == this) {
            current = null;
        }
        try {
            if (lockState == 0) {
                Pinlock_MyApplication.lockActive = true;
            } else {
                Pinlock_MyApplication.lockActive = false;
            }
            // Without removeView the overlay would outlive the activity. Errors here are printed
            // so that the rest of destruction is not aborted.
            windowManager.removeView(rootLayout);
            rootLayout.removeAllViews();
            if (player != null) {
                player.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Pinlock_MyApplication.lockActive = true;
        // Unregisters the receiver that onResume registered, keeping each register call paired
        // with an unregister.
        ClockPage page = pagerAdapter.clockPage;
        if (page.timeReceiver != null) {
            page.getContext().unregisterReceiver(page.timeReceiver);
        }
        // Unless a notification was opened from the lock screen, the task is brought back to the
        // front, so leaving the screen returns the user to the lock.
        if (!LockNotificationListening.notificationOpened) {
            ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            manager.moveTaskToFront(getTaskId(), 0);
        }
    }

    @Override
    public final void onResume() {
        Pinlock_MyApplication.lockActive = true;
        ClockPage page = pagerAdapter.clockPage;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // A new receiver is built on every resume because onPause unregisters the old one.
        page.timeReceiver = new TimeTickReceiver(page.timeView, page.dateView);
        page.context.registerReceiver(page.timeReceiver, filter);
        // ACTION_TIME_TICK first fires at the next minute boundary, so the clock is updated once
        // right away.
        ClockUpdater updater = new ClockUpdater(page.timeView, page.dateView, 4, false);
        updater.update();
        super.onResume();
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Returning false without calling super keeps the default back handling from running, so
        // back does not close the lock screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
