// Stand-in for the review info's data: the intent that opens the confirmation, or skip it.
package confirmation;

import android.app.PendingIntent;

public final class ConfirmationData {
    public final PendingIntent confirmationIntent;
    public final boolean skipDialog;

    public ConfirmationData(PendingIntent confirmationIntent, boolean skipDialog) {
        this.confirmationIntent = confirmationIntent;
        this.skipDialog = skipDialog;
    }
}
