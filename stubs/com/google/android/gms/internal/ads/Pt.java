// Stand-in for the ads SDK's platform version constant.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class Pt {
    public static final int a = Build.VERSION.SDK_INT;
}
