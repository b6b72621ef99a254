// Stand-in for an async task: completes once with a result or an exception and tells its listeners.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class ResultTask {
    private final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * An unfinished task returns null here, unlike a Play services Task, which throws
     * IllegalStateException; a failure is wrapped in IllegalStateException, not
     * RuntimeExecutionException.
     */
    public synchronized Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setException(Exception error) {
        complete(null, error);
    }

    // Listeners added after completion run at once.
    public void addListener(CompletionListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    private void complete(Object value, Exception error) {
        List<CompletionListener> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : toRun) {
            listener.onComplete(this);
        }
    }
}
