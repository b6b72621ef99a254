// Stand-in for the consent request parameters and their builder.
package com.google.android.gms.internal.ads;

public final class Z_2 {
    public final int kind;
    // Under age of consent.
    public boolean f;

    public Z_2(int kind) {
        this.kind = kind;
    }

    public Z_2(Z_2 builder) {
        this.kind = builder.kind;
        this.f = builder.f;
    }
}
