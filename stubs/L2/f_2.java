package L2;

/**
 * Stand-in for a Google Mobile Ads request (ads are not rebuilt).
 */
public class f_2 {
    public final e_2 builder;

    public f_2(e_2 builder) {
        this.builder = builder;
    }
}
