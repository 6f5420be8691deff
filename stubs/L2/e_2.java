package L2;

/**
 * Stand-in for the Google Mobile Ads request builder (ads are not rebuilt).
 */
public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
