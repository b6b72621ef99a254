// Stand-in for the ads SDK's network type holder.
package com.google.android.gms.internal.ads;

public class Jr {
    public volatile int networkType;

    public static void e(Jr jr, int type) {
        jr.networkType = type;
    }
}
