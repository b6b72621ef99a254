// Stand-in for the ads SDK's display info callback: 5G override types report 10, others 5.
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class fr extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final Jr jr;

    public fr(Jr jr) {
        this.jr = jr;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int type = info.getOverrideNetworkType();
        boolean nr = type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        Jr.e(jr, nr ? 10 : 5);
    }
}
