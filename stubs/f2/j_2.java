// Stand-in for the store service connection: pending requests, a request counter and the thread requests run on.
package f2;

import android.os.Handler;
import android.os.Looper;

import C2.q_2;
import D1.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class j_2 {
    public final q_2 b;
    // Pending sources; guarded by f.
    public final List<f> e = new ArrayList<>();
    public final Object f = new Object();
    public final AtomicInteger k = new AtomicInteger();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public j_2(q_2 logger) {
        this.b = logger;
    }

    public Handler a() {
        return handler;
    }
}
