// Stand-in for the ads SDK's banner size: a width and height in dp.
package L0;

public final class f {
    public static final f i = new f(320, 50);
    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
