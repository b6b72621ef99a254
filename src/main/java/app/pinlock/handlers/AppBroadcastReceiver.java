/*
 * One BroadcastReceiver subclass serves several unrelated listeners. The kind given at
 * construction picks the branch and fixes the type that target is cast to, so a mismatched pair
 * fails with ClassCastException on the first broadcast. Kind 0 reacts to power-save whitelist
 * changes for the settings screen. Kind 1 fans a broadcast out to the registered receivers whose
 * filter has its action. Kind 2 tracks whether the user is present between unlock and screen-off.
 * Kind 5 classifies the active network into a small integer code, and kinds 3, 4 and 6 call
 * straight into their target. Any other kind hands a non-null intent to an IntentHandler.
 */
package app.pinlock.handlers;

import broadcast.ReceiverRegistry;
import broadcast.ScreenStateTracker;

import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_LockSettingPreference;
import com.google.android.gms.internal.ads.D4;
import com.google.android.gms.internal.ads.Jr;
import com.google.android.gms.internal.ads.Pt;
import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.fr;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

// Коллекция маленьких броадкаст-ресиверов, здесь же про Pinlock_LockSettingPreference.
public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Branch selector: 0 to 6 have their own case, and any other value lands in the default
     * branch.
     */
    public final int kind;
    /**
     * Declared as Object; its real type is implied by kind and recovered by a cast in each branch.
     */
    public final Object target;

    public AppBroadcastReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                String action0 = intent.getAction();
                // An intent without an action throws NullPointerException here instead of reaching
                // the comparison below.
                Objects.requireNonNull(action0);
                // The action is compared ignoring case, and any other action is ignored.
                if (action0.equalsIgnoreCase("android.os.action.POWER_SAVE_WHITELIST_CHANGED")) {
                    Pinlock_LockSettingPreference host = (Pinlock_LockSettingPreference) this.target;
                    boolean isIgnoring = ((PowerManager) host.getApplicationContext().getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(host.getPackageName());
                    // Once whitelisted, the activity is relaunched with "ScreenNxt" set; otherwise
                    // batteryStillOptimized is raised for ActivityResultHandler's default branch.
                    if (isIgnoring) {
                        // The activity's current intent is reused, so the relaunched screen keeps
                        // its original extras plus the new flag; addNextIntentWithParentStack also
                        // rebuilds the parent chain declared for that activity.
                        Intent startIntent = host.getIntent();
                        startIntent.putExtra("ScreenNxt", true);
                        TaskStackBuilder.create(host).addNextIntentWithParentStack(startIntent).startActivities();
                        break;
                    } else {
                        host.batteryStillOptimized = true;
                    }
                }
                break;
            case 1:
                ReceiverRegistry registry = (ReceiverRegistry) target;
                // Matches are collected into a separate list before any receiver runs, so a
                // receiver that adds or removes registrations during onReceive does not disturb
                // iteration over the map.
                synchronized (registry) {
                    ArrayList possibleHits = new ArrayList();
                    // Keys are the receivers and values their filters; because the map is a
                    // WeakHashMap, a receiver no longer referenced elsewhere can drop out and is
                    // then not called.
                    for (Map.Entry e : (Set<Map.Entry>) ((WeakHashMap) registry.receiverFilters).entrySet()) {
                        // Only the action is tested, not categories, data or scheme, so a filter
                        // matches on its action alone.
                        if (((IntentFilter) e.getValue()).hasAction(intent.getAction())) {
                            possibleHits.add((BroadcastReceiver) e.getKey());
                        }
                    }
                    int total = possibleHits.size();
                    for (int idx = 0; idx < total; idx++) {
                        BroadcastReceiver receiver = (BroadcastReceiver) possibleHits.get(idx);
                        receiver.onReceive(context, intent);
                    }
                }
                break;
            case 2:
                String act = intent.getAction();
                ScreenStateTracker recv = (ScreenStateTracker) target;
                // Any other action leaves userPresent unchanged.
                if ("android.intent.action.USER_PRESENT".equals(act)) {
                    recv.userPresent = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(act)) {
                    recv.userPresent = false;
                }
                break;
            case 3:
                ((b4) target).c();
                break;
            case 4:
                ((D4) target).c(3);
                break;
            case 5:
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Stays 0 when there is no ConnectivityManager, when a SecurityException is
                // thrown, or for an NR subtype when Pt.a is below Q.
                int netType = 0;
                if (cm != null) {
                    try {
                        NetworkInfo net = cm.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives code 1, which
                        // stays distinct from the 0 used when the type could not be read.
                        if (net != null && net.isConnected()) {
                            // The mobile transport types are resolved further by subtype; the
                            // others map directly.
                            switch (net.getType()) {
                                case ConnectivityManager.TYPE_MOBILE:
                                case ConnectivityManager.TYPE_MOBILE_DUN:
                                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                    // GPRS and EDGE give 3, the listed 3G-family subtypes give 4,
                                    // LTE gives 5, IWLAN gives 2 like Wi-Fi, NR gives 9 when
                                    // allowed, and any unlisted subtype gives 6; for example,
                                    // HSPAP yields 4.
                                    switch (net.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                            netType = 3;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            netType = 5;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                                            netType = 2;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_NR:
                                            if (Pt.a >= Build.VERSION_CODES.Q) {
                                                netType = 9;
                                            }
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                            netType = 4;
                                            break;
                                        default:
                                            netType = 6;
                                            break;
                                    }
                                    break;
                                // Non-mobile types map directly: Wi-Fi 2, WiMAX 5 (the same as
                                // LTE), Ethernet 7, and anything else, such as Bluetooth or VPN,
                                // 8.
                                case ConnectivityManager.TYPE_WIFI:
                                    netType = 2;
                                    break;
                                case ConnectivityManager.TYPE_WIMAX:
                                    netType = 5;
                                    break;
                                case ConnectivityManager.TYPE_ETHERNET:
                                    netType = 7;
                                    break;
                                default:
                                    netType = 8;
                                    break;
                            }
                        } else {
                            netType = 1;
                        }
                    } catch (SecurityException ignored) {
                    }
                }
                Jr jr = (Jr) target;
                // On API S and later an LTE code is not passed on directly: a telephony callback
                // is registered and at once unregistered, and 5 is reported from here only if that
                // throws.
                if (Pt.a >= Build.VERSION_CODES.S && netType == 5) {
                    try {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        // Throws NullPointerException when there is no telephony service, which
                        // the RuntimeException catch turns into code 5.
                        tm.getClass();
                        fr cb = new fr(jr);
                        // getMainExecutor means any callback would run on the main thread.
                        tm.registerTelephonyCallback(context.getMainExecutor(), cb);
                        tm.unregisterTelephonyCallback(cb);
                    } catch (RuntimeException e0) {
                        Jr.e(jr, 5);
                    }
                } else {
                    // Every other code, including 5 on releases before S, is passed on unchanged.
                    Jr.e(jr, netType);
                }
                break;
            case 6:
                androidx.fragment.app.f fr = (androidx.fragment.app.f) target;
                fr.j();
                break;
            default:
                // A null intent is skipped and the handler is never called.
                if (intent != null) {
                    intents.IntentHandler obs = (intents.IntentHandler) target;
                    obs.handleIntent(intent);
                }
                break;
        }
    }
}
