// Stand-in for the store's review manager: knows the package, connects only when the store app is installed.
package e2;

import android.content.Context;
import android.content.pm.PackageManager;

import C2.q_2;
import f2.j_2;

public final class g {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final q_2 c = new q_2("ReviewService");
    public final Context context;
    public final String b;
    // The service connection; null without the store app.
    public final j_2 a;

    public g(Context context) {
        this.context = context;
        this.b = context.getPackageName();
        j_2 connection = null;
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            connection = new j_2(c);
        } catch (PackageManager.NameNotFoundException notInstalled) {
        }
        this.a = connection;
    }
}
