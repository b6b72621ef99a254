/*
 * Robolectric tests that drive AppBroadcastReceiver and MultiActionClickListener through several
 * kind codes, each paired with a target object, and check the effect on that target. The broadcast
 * test covers delivery to receivers with matching filters, user-presence tracking, recording the
 * network type, and forwarding to an intent handler. The second test covers clearing a text field
 * and toggling password visibility.
 */
package app.pinlock.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import broadcast.ReceiverRegistry;
import broadcast.ScreenStateTracker;

import com.google.android.gms.internal.ads.Jr;

import inputfield.ClearTextIcon;
import inputfield.PasswordToggleIcon;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CallerKindsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A receiver that records the actions it gets. */
    private static BroadcastReceiver recorder(List<String> seen) {
        // Each recorder appends to its own list, so the test can tell which receiver was reached.
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                seen.add(intent.getAction());
            }
        };
    }

    @Test
    public void broadcastKinds() {
        List<String> screen = new ArrayList<>();
        List<String> other = new ArrayList<>();
        ReceiverRegistry registry = new ReceiverRegistry();
        BroadcastReceiver screenReceiver = recorder(screen);
        BroadcastReceiver otherReceiver = recorder(other);
        // Two receivers with different filters: kind 1 must deliver SCREEN_ON to the receiver
        // whose filter lists it and leave the other untouched.
        registry.receiverFilters.put(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        registry.receiverFilters.put(otherReceiver, new IntentFilter(Intent.ACTION_BATTERY_LOW));
        new AppBroadcastReceiver(registry, 1).onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(List.of(Intent.ACTION_SCREEN_ON), screen);
        assertTrue(other.isEmpty());

        ScreenStateTracker tracker = new ScreenStateTracker();
        // Kind 2: USER_PRESENT sets tracker.userPresent and SCREEN_OFF clears it; a new receiver
        // each time shows the state lives in the tracker.
        new AppBroadcastReceiver(tracker, 2).onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(tracker.userPresent);
        new AppBroadcastReceiver(tracker, 2).onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(tracker.userPresent);

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Jr network = new Jr();
        // With a connected Wi-Fi network, kind 5 stores 2 in network.networkType; with no active
        // network it stores 1.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new AppBroadcastReceiver(network, 5).onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(2, network.networkType);
        shadowOf(cm).setActiveNetworkInfo(null);
        new AppBroadcastReceiver(network, 5).onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, network.networkType);

        List<Intent> handled = new ArrayList<>();
        // With kind 99 the receiver hands the intent to the IntentHandler unchanged, but a null
        // intent never reaches it.
        new AppBroadcastReceiver((intents.IntentHandler) handled::add, 99).onReceive(app, null);
        assertTrue(handled.isEmpty());
        Intent intent = new Intent("any");
        new AppBroadcastReceiver((intents.IntentHandler) handled::add, 99).onReceive(app, intent);
        assertEquals(List.of(intent), handled);
    }

    @Test
    public void inputFieldIconActions() {
        EditText field = new EditText(app);
        View clearIcon = new View(app);
        field.setText("1234");
        // Kind 6 on a ClearTextIcon empties the field and hides the icon view.
        new MultiActionClickListener(new ClearTextIcon(field, clearIcon), 6).onClick(clearIcon);
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clearIcon.getVisibility());

        field.setText("1234");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The caret is placed at 2 to check that the toggle leaves it where it was.
        field.setSelection(2);
        PasswordToggleIcon toggle = new PasswordToggleIcon(field);
        // Kind 8 on a PasswordToggleIcon removes the transformation to show the text and sets
        // checked; a second click restores masking and clears checked.
        new MultiActionClickListener(toggle, 8).onClick(field);
        assertNull(field.getTransformationMethod());
        assertEquals(2, field.getSelectionEnd());
        assertTrue(toggle.checked);
        new MultiActionClickListener(toggle, 8).onClick(field);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(toggle.checked);
    }
}
