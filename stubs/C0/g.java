// Stand-in for the theme helper: reads a boolean theme attribute.
package C0;

import android.content.Context;
import android.util.TypedValue;

public final class g {
    public static boolean n0(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
