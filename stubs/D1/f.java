// Stand-in for the store library's task source: completes its task.
package D1;

public final class f {
    public final p_2 a = new p_2();

    public void setResult(Object result) {
        a.setResult(result);
    }

    public void setException(Exception error) {
        a.setException(error);
    }
}
