/*
 * Acts as a completion listener that ignores the finished task, and offers a static helper that
 * logs a status event's label and message as a warning.
 */
package app.pinlock.handlers;

import tasks.ResultTask;

import android.util.Log;

import inputfield.InputFieldCallback;

// Пустой слушатель завершения задачи; также пишет предупреждения в лог.
public final class FailureLogListener implements tasks.CompletionListener, InputFieldCallback {
    public static void logFailure(diagnostics.StatusEvent error) {
        Log.w("Oscillator", error.label + ": " + ((String) error.message));
    }

    @Override
    public void onComplete(ResultTask task) {
    }
}
