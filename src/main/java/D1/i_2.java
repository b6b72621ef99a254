/*
 * Holds the splash activity; running it fires the logo view's click listener through performClick,
 * so that listener's work happens without a touch.
 */
package D1;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_Splash;

// The splash's 1 s timeout: routes on exactly as a tap on the logo does.
public final class i_2 implements Runnable {
    public final Pinlock_Splash splash;

    public i_2(Pinlock_Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        // The logo carries MultiActionClickListener action 3, the routing to the next screen.
        splash.logoView.performClick();
    }
}
