/*
 * Builds two SimpleDateFormat patterns once in the constructor and formats the current moment with
 * them on each update() call, writing the results into the given views. Formatters are recreated
 * on every call with the default locale, so a locale change shows on the next update.
 */
package clock;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Writes the current time and date into the clock page's views.
public final class ClockUpdater {
    private final TextView timeView, dateView;
    private final String timePattern, datePattern;

    /**
     * nameLetters is the SimpleDateFormat letter count of the weekday and month names: 4 gives
     * "EEEE, MMMM d" (full names), 3 gives "EEE, MMM d". use24h false gives 12-hour time.
     */
    public ClockUpdater(TextView timeView, TextView dateView, int nameLetters, boolean use24h) {
        this.timeView = timeView;
        this.dateView = dateView;
        StringBuilder day = new StringBuilder(), month = new StringBuilder();
        for (int i = 0; i < nameLetters; i++) {
            day.append('E');
            month.append('M');
        }
        timePattern = use24h ? "HH:mm" : "h:mm";
        // With nameLetters 3 this gives "EEE, MMM d"; with 0 both name parts are empty, leaving ",
        // d".
        datePattern = day + ", " + month + " d";
    }

    public void update() {
        Date now = new Date(System.currentTimeMillis());
        timeView.setText(new SimpleDateFormat(timePattern, Locale.getDefault()).format(now));
        dateView.setText(new SimpleDateFormat(datePattern, Locale.getDefault()).format(now));
    }
}
