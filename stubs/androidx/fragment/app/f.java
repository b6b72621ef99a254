// Stand-in for a fragment-library broadcast target: counts its calls.
package androidx.fragment.app;

public class f {
    public int calls;

    public void j() {
        calls++;
    }
}
