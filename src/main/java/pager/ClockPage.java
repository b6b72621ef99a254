/*
 * Vertical, centred page that inflates the clock layout and exposes its time and date views.
 * timeReceiver is a public slot, left null here, for the lock screen to fill and register. The
 * initial text uses full day and month names and 12-hour time, the same settings TimeTickReceiver
 * uses.
 */
package pager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import clock.ClockUpdater;

import com.quarira.pin.lock.screen.wallpaper.R;

// Clock page: time and date. The lock screen registers timeReceiver while it is resumed.
public final class ClockPage extends LinearLayout {
    public final Context context;
    public final TextView timeView, dateView;
    public BroadcastReceiver timeReceiver;

    public ClockPage(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.page_clock, this);
        timeView = findViewById(R.id.clockTime);
        dateView = findViewById(R.id.clockDate);
        // Filled once here, so a page nobody ticks (the set-PIN screen's) is not blank.
        new ClockUpdater(timeView, dateView, 4, false).update();
    }
}
