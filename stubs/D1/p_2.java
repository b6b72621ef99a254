// Stand-in for the store library's task: a ResultTask under the names the code calls.
package D1;

import tasks.CompletionListener;
import tasks.ResultTask;

public final class p_2 extends ResultTask {
    public void e(Exception error) {
        setException(error);
    }

    public void a(CompletionListener listener) {
        addListener(listener);
    }
}
