// Stand-in for the review flow holder: the review manager and a main-thread handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class Zm {
    public final e2.g f;
    public final Handler g_2 = new Handler(Looper.getMainLooper());

    public Zm(e2.g manager) {
        this.f = manager;
    }
}
