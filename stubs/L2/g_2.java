package L2;

/**
 * Stand-in for the Google Mobile Ads banner size (ads are not rebuilt); h is the 320x50 dp banner.
 */
public class g_2 {
    public static final g_2 h = new g_2(320, 50);
    public final int width, height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
