/*
 * On a successful task, shows the confirmation flow its result describes. When the result says to
 * skip the dialog, an already-completed task is used. Otherwise PlayCoreDialogWrapperActivity is
 * started with the confirmation intent, the current system UI visibility flags and a result
 * receiver tied to a new ResultSource, whose task completes later. Either way a FailureLogListener
 * is attached, and it does nothing on completion. A failed task is ignored.
 */
package app.pinlock.handlers;

import tasks.ResultSource;
import tasks.ResultTask;

import android.content.Intent;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_LockSettingPreference;
import com.google.android.gms.internal.ads.Zm;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

// По успешному результату задачи запускает диалог подтверждения Play Core.
public final class ReviewFlowListener implements tasks.CompletionListener {
    public final Pinlock_LockSettingPreference activity;
    public final Zm holder;

    public ReviewFlowListener(Pinlock_LockSettingPreference activity, Zm holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onComplete(ResultTask task) {
        Pinlock_LockSettingPreference host = this.activity;
        if (task.isSuccessful()) {
            ResultTask maybeTask;
            confirmation.ConfirmationData reviewFlow = (confirmation.ConfirmationData) task.getResult();
            if (reviewFlow.skipDialog) {
                maybeTask = new ResultTask();
                maybeTask.setResult(null);
            } else {
                Intent dialogIntent = new Intent(host, PlayCoreDialogWrapperActivity.class);
                dialogIntent.putExtra("confirmation_intent", reviewFlow.confirmationIntent);
                dialogIntent.putExtra("window_flags", host.getWindow().getDecorView().getWindowSystemUiVisibility());
                ResultSource sourceTask = new ResultSource();
                dialogIntent.putExtra("result_receiver", new confirmation.ConfirmationResultReceiver(holder.g_2, sourceTask));
                host.startActivity(dialogIntent);
                maybeTask = sourceTask.task;
            }
            maybeTask.addListener(new FailureLogListener());
        }
    }
}
