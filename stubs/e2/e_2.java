// Stand-in for the review request steps: kind 1 runs a request on the connection, kind 0 builds the review info.
package e2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import confirmation.ConfirmationData;
import D1.f;

public final class e_2 implements Runnable {
    public final Object owner;
    public final f source;
    public final Object arg;
    public final int kind;

    public e_2(Object owner, f source, Object arg, int kind) {
        this.owner = owner;
        this.source = source;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            try {
                ((Runnable) arg).run();
            } catch (RuntimeException ex) {
                source.setException(ex);
            }
            return;
        }
        // Builds the review info from the store app's launch intent, unlike the review library,
        // which gets its intent from the store's review service.
        Context context = ((g) owner).context;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(g.STORE_PACKAGE);
        PendingIntent confirm = launch == null ? null
                : PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        source.setResult(new ConfirmationData(confirm, confirm == null));
    }
}
