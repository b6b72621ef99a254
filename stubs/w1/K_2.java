// Stand-in for the consent client's component holder: hands out the client's one consent information.
package w1;

public final class K_2 {
    private final P_2 info;

    K_2(c client) {
        info = new P_2(client);
    }

    public Object d() {
        return info;
    }
}
