// Stand-in for a task source: owns the task others complete.
package tasks;

public class ResultSource {
    public final ResultTask task = new ResultTask();
}
