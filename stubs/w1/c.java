// Stand-in for the consent SDK's client: one per application, keeps its decision in SharedPreferences.
package w1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class c {
    public static final String PREFS = "consent_state";
    public static final String NOT_REQUIRED = "not_required";
    private static c client;

    public final Context context;
    public final SharedPreferences prefs;
    public final K_2 k;
    // Runs requests on the main looper.
    public final Executor g = new Handler(Looper.getMainLooper())::post;

    private c(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.k = new K_2(this);
    }

    public static synchronized c b(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (client == null || client.context != app) {
            client = new c(app);
        }
        return client;
    }
}
