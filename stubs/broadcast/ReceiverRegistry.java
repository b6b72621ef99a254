// Stand-in for a local broadcast registry: receivers and their filters, held weakly.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.WeakHashMap;

public class ReceiverRegistry {
    public final WeakHashMap<BroadcastReceiver, IntentFilter> receiverFilters = new WeakHashMap<>();
}
