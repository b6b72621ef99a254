// Stand-in for a task completion callback.
package tasks;

public interface CompletionListener {
    void onComplete(ResultTask task);
}
