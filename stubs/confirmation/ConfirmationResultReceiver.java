// Stand-in for the review dialog's result receiver: any result completes the flow's task.
package confirmation;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.ResultSource;

public final class ConfirmationResultReceiver extends ResultReceiver {
    public final ResultSource source;

    public ConfirmationResultReceiver(Handler handler, ResultSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.task.setResult(null);
    }
}
