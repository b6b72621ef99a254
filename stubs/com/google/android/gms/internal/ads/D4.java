// Stand-in for an ads SDK broadcast target: keeps the last value it was given.
package com.google.android.gms.internal.ads;

public class D4 {
    public int lastValue = -1;

    public void c(int value) {
        lastValue = value;
    }
}
