/*
 * Receiver for the per-minute TIME_TICK broadcast; it rewrites the given time and date views with
 * full names and 12-hour time and ignores every other action.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import clock.ClockUpdater;

// Refreshes the clock page once a minute, on TIME_TICK.
public final class TimeTickReceiver extends BroadcastReceiver {
    private final TextView timeView, dateView;

    public TimeTickReceiver(TextView timeView, TextView dateView) {
        this.timeView = timeView;
        this.dateView = dateView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            // A fresh ClockUpdater each tick rebuilds both patterns, a small cost at once a
            // minute.
            new ClockUpdater(timeView, dateView, 4, false).update();
        }
    }
}
