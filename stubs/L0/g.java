// Stand-in for the ads SDK's banner view: keeps its size, unit, request and lifecycle state, loads nothing.
package L0;

import android.content.Context;
import android.widget.FrameLayout;

public class g extends FrameLayout {
    public static final int CREATED = 0, RESUMED = 1, PAUSED = 2, DESTROYED = 3;
    public f adSize;
    public String adUnitId;
    public e_2 request;
    public int state = CREATED;

    public g(Context context) {
        super(context);
    }

    public void setAdSize(f size) {
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    // Load: keeps the request; a destroyed view ignores it.
    public void b(e_2 newRequest) {
        if (state != DESTROYED) {
            request = newRequest;
        }
    }

    // Resume.
    public void d() {
        if (state != DESTROYED) {
            state = RESUMED;
        }
    }

    // Pause.
    public void c() {
        if (state != DESTROYED) {
            state = PAUSED;
        }
    }

    // Destroy: drops the request for good.
    public void a() {
        state = DESTROYED;
        request = null;
    }
}
