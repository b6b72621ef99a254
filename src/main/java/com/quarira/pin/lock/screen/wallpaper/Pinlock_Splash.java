/*
 * Fullscreen splash screen. onCreate starts a consent-information request on c.b(this)'s executor,
 * with ConsentSuccessListener and FailureLogListener. If consentInfo.a() is already true, it calls
 * E0_2.f().k once. It posts i_2 after 1000 ms, removes it in onDestroy, and gives the logo a
 * MultiActionClickListener with code 3.
 */
package com.quarira.pin.lock.screen.wallpaper;

import C0.p_2;

import D1.i_2;

import handlers.ConsentSuccessListener;
import app.pinlock.handlers.FailureLogListener;
import app.pinlock.handlers.MultiActionClickListener;

import R0.E0_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.Z_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.droidsonroids.gif.GifImageView;

import w1.P_2;
import w1.c;

public class Pinlock_Splash extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    public Handler handler;
    public i_2 timeoutTask;
    public SharedPreferences prefs;
    public ImageView logoView;
    public GifImageView splashGif;
    public P_2 consentInfo;
    /**
     * getAndSet(true) returns false only the first time, so code guarded by it calls E0_2.f().k at
     * most once.
     */
    public final AtomicBoolean adInitStarted = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        Z_2 paramsBuilder = new Z_2(5);
        paramsBuilder.f = false;
        // paramsBuilder.f is set false before being copied into requestParams, so the request
        // carries that value.
        Z_2 requestParams = new Z_2(paramsBuilder);
        P_2 information = (P_2) c.b(this).k.d();
        consentInfo = information;
        ConsentSuccessListener successListener = new ConsentSuccessListener(this);
        FailureLogListener failureListener = new FailureLogListener();
        // information.d is set under information.c's lock before the request is dispatched.
        synchronized (information.c) {
            information.d = true;
        }
        c consentClient = information.b;
        // The request runs on consentClient.g, so its listeners fire later, not during onCreate.
        consentClient.g.execute(new p_2(consentClient, this, requestParams, successListener, failureListener));
        // This reads consentInfo.a() right away, before the request just dispatched has finished.
        if (consentInfo.a() && !this.adInitStarted.getAndSet(true)) {
            final E0_2 mobileAds = E0_2.f();
            mobileAds.k(this, null);
        }

        final int currentApiVersion = Build.VERSION.SDK_INT;
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // From P on, the window is laid out without limits and into the short-edge display cutout.
        if (currentApiVersion >= Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        prefs = this.getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);

        handler = new Handler();
        timeoutTask = new i_2(this);
        handler.postDelayed(timeoutTask, 1000);
        logoView = findViewById(R.id.id_logo);
        splashGif = findViewById(R.id.id_gif);
        logoView.setOnClickListener(new MultiActionClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        // handler is always created in onCreate, so this removal needs no null check.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }

}
