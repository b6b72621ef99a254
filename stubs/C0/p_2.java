// Stand-in for the consent SDK's request: with a network, consent is stored as not required.
package C0;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.pinlock.handlers.FailureLogListener;
import com.google.android.gms.internal.ads.Z_2;
import diagnostics.StatusEvent;
import handlers.ConsentSuccessListener;
import w1.P_2;
import w1.c;

public final class p_2 implements Runnable {
    public final c client;
    public final Activity activity;
    public final Z_2 params;
    public final ConsentSuccessListener success;
    public final FailureLogListener failure;

    public p_2(c client, Activity activity, Z_2 params, ConsentSuccessListener success, FailureLogListener failure) {
        this.client = client;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        // Decides from connectivity alone, ignoring the activity and parameters, unlike the
        // consent SDK, which sends the request parameters to its server for the status.
        ConnectivityManager cm = (ConnectivityManager) client.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm == null ? null : cm.getActiveNetworkInfo();
        boolean online = net != null && net.isConnected();
        if (online) {
            client.prefs.edit().putBoolean(c.NOT_REQUIRED, true).apply();
        }
        P_2 info = (P_2) client.k.d();
        synchronized (info.c) {
            info.d = false;
        }
        if (online) {
            success.onConsentReady();
        } else {
            FailureLogListener.logFailure(new StatusEvent("ConsentRequest", "No network connection: consent status not updated."));
        }
    }
}
