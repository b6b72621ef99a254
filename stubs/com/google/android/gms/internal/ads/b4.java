// Stand-in for an ads SDK broadcast target: counts its calls.
package com.google.android.gms.internal.ads;

public class b4 {
    public int calls;

    public void c() {
        calls++;
    }
}
