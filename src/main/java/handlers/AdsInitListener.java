/*
 * Callback the ads SDK calls once initialization finishes; it only writes a debug log line under
 * the "PinLock" tag.
 */
package handlers;

import R0.E0_2;

import android.util.Log;

// Told by the ads SDK once it has started.
public final class AdsInitListener implements E0_2.InitListener {
    @Override
    public final void onInitialized() {
        Log.d("PinLock", "Ads SDK started");
    }
}
