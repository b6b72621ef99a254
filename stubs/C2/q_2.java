// Stand-in for the store library's logger: formats messages behind its tag.
package C2;

import android.util.Log;

import java.util.Locale;

public final class q_2 {
    public static final String LOG_TAG = "PlayCore";
    public final String f;

    public q_2(String tag) {
        this.f = tag;
    }

    public void c(String format, Object[] args) {
        if (Log.isLoggable(LOG_TAG, Log.INFO)) {
            Log.i(LOG_TAG, d(f, format, args));
        }
    }

    public static String d(String tag, String format, Object[] args) {
        String message = args.length == 0 ? format : String.format(Locale.US, format, args);
        return tag + " : " + message;
    }
}
