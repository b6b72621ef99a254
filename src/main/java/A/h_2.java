/*
 * Runs a deferred action chosen by kind against a target object. Kind 2 casts the target to the
 * lock screen, sets its lockState to 1 and finishes it. Every other kind, and the target-less
 * constructor, leads to no action.
 */
package A;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_PinLockScreenActivity;

// Runnable whose action is chosen by kind, like MultiActionClickListener.
public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;

    public h_2(int kind) {
        this(null, kind);
    }

    public h_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // Right PIN: lockState 1 makes onDestroy clear lockActive.
                Pinlock_PinLockScreenActivity lockScreen = (Pinlock_PinLockScreenActivity) target;
                // Set before finish(), so any teardown code that reads lockState already sees 1.
                lockScreen.lockState = 1;
                lockScreen.finish();
                break;
            default:
                // Kind 8 (the banner's ad request) has nothing to run.
                break;
        }
    }
}
