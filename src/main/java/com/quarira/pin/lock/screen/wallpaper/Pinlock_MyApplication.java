/*
 * Process-level Application that holds two static flags shared across screens. At start-up it
 * passes itself and a new AdsInitListener to E0_2.f().k.
 */
package com.quarira.pin.lock.screen.wallpaper;

import handlers.AdsInitListener;

import R0.E0_2;

import android.app.Application;

public class Pinlock_MyApplication extends Application {
    public static boolean lockActive = false, appVisible = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        AdsInitListener consent = new AdsInitListener();
        E0_2 mobileAds = E0_2.f();
        mobileAds.k(this, consent);
    }
}
