/*
 * Keeps the splash screen and, on the consent callback, starts the ads SDK with E0_2.f().k only if
 * splash.consentInfo.a() holds and adInitStarted was still false.
 */
package handlers;

import R0.E0_2;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_Splash;

// Called when the consent request succeeds; starts the ads SDK if consent now allows it.
public final class ConsentSuccessListener {
    public final Pinlock_Splash splash;

    public ConsentSuccessListener(Pinlock_Splash splash) {
        this.splash = splash;
    }

    public final void onConsentReady() {
        // Same check as the splash's onCreate: adInitStarted keeps the start to once per splash.
        if (splash.consentInfo.a() && !splash.adInitStarted.getAndSet(true)) {
            E0_2.f().k(splash, null);
        }
    }
}
