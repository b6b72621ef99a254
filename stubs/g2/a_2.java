// Stand-in for the review error tables: code -> message and code -> name.
package g2;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap<Integer, String> a = new HashMap<>();
    public static final HashMap<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "The Play Store app is missing or not the official version.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
        a.put(-2, "The request was not valid.");
        b.put(-2, "INVALID_REQUEST");
        a.put(-100, "Internal error; retry later.");
        b.put(-100, "INTERNAL_ERROR");
    }
}
