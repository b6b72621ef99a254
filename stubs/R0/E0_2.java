// Stand-in for the ads SDK's entry point: one instance, records that it was started.
package R0;

import android.content.Context;

public final class E0_2 {
    private static final E0_2 INSTANCE = new E0_2();
    public volatile boolean started;

    public interface InitListener {
        void onInitialized();
    }

    public static E0_2 f() {
        return INSTANCE;
    }

    // Initialise: nothing to load here, so the listener hears back at once.
    public void k(Context context, InitListener listener) {
        started = true;
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
