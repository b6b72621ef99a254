/*
 * Collects digits from the inflated keypad into entry, mirrors its length as dots, and acts once
 * four digits are in. In set mode the PIN is written to default preferences under PIN_KEY, and the
 * activity returns RESULT_OK and closes. In lock mode a match with the stored value runs callback;
 * otherwise the title shows an error. The entry is cleared after every four-digit attempt, right
 * or wrong.
 */
package pager;

import A.h_2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_Constant;
import com.quarira.pin.lock.screen.wallpaper.Pinlock_PinLockScreenActivity;
import com.quarira.pin.lock.screen.wallpaper.R;

/**
 * PIN pad page of both pagers. A complete 4-digit entry is stored as the PIN while
 * Pinlock_Constant.lockScreenMode is false, and checked against it while it is true.
 */
public final class PinPage extends LinearLayout implements View.OnClickListener {
    /** Default-preferences key of the stored PIN. */
    public static final String PIN_KEY = "PinCode";
    private final Activity activity;
    private final h_2 callback;
    private final TextView title, dots;
    /**
     * Never holds more than four characters, since it is emptied as soon as it reaches that
     * length.
     */
    private final StringBuilder entry = new StringBuilder();

    /** callback runs on the right PIN in lock mode; null in set mode. */
    public PinPage(Activity activity, h_2 callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(activity, R.layout.page_pin, this);
        title = findViewById(R.id.pinTitle);
        dots = findViewById(R.id.pinDots);
        if (!Pinlock_Constant.lockScreenMode) {
            title.setText("Set a 4-digit PIN");
        }
        // Keys carry their digit (or "del") as the tag.
        ViewGroup keys = findViewById(R.id.pinKeys);
        for (int i = 0; i < keys.getChildCount(); i++) {
            // Children without a tag get no listener, so onClick can treat every tag it sees as a
            // String.
            if (keys.getChildAt(i).getTag() != null) {
                keys.getChildAt(i).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View key) {
        String tag = (String) key.getTag();
        if (tag.equals("del")) {
            // Nothing happens on an empty entry.
            if (entry.length() > 0) {
                entry.setLength(entry.length() - 1);
            }
        } else {
            // The player exists only on the lock screen with sound on.
            MediaPlayer player = activity instanceof Pinlock_PinLockScreenActivity
                    ? ((Pinlock_PinLockScreenActivity) activity).player : null;
            if (player != null) {
                // Rewinding first restarts the sound from its start even if the previous press is
                // still playing.
                player.seekTo(0);
                player.start();
            }
            entry.append(tag);
            if (entry.length() == 4) {
                complete(entry.toString());
                // Cleared after complete(), so after a wrong PIN the user can start again at once.
                entry.setLength(0);
            }
        }
        // Takes the first entry.length() dots: after two digits "●●", after a full attempt an
        // empty string.
        dots.setText("●●●●".substring(0, entry.length()));
    }

    private void complete(String pin) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // In lock mode a missing stored PIN makes getString return null, so equals fails and every
        // attempt shows the error.
        if (!Pinlock_Constant.lockScreenMode) {
            prefs.edit().putString(PIN_KEY, pin).apply();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (pin.equals(prefs.getString(PIN_KEY, null))) {
            callback.run();
        } else {
            title.setText("Wrong PIN");
        }
    }
}
