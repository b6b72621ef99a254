// Stand-in for the consent SDK's consent information: request flag and the stored decision.
package w1;

public final class P_2 {
    public final c b;
    public final Object c = new Object();
    // A request is in progress; guarded by c.
    public boolean d;

    P_2(c client) {
        b = client;
    }

    // Ads may be requested once consent is known not to be required.
    public boolean a() {
        return b.prefs.getBoolean(w1.c.NOT_REQUIRED, false);
    }
}
