// Stand-in for the ads SDK's ad request: holds the extras it was built from.
package L0;

import A.h_2;

public final class e_2 {
    public final h_2 extras;

    public e_2(h_2 extras) {
        this.extras = extras;
    }
}
