package errors;

/* Stand-in for the ads SDK's network failure (ads are not rebuilt): a message and a code. */
public class NetworkException extends Exception {
    public final int code;

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }
}
