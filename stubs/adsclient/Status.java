package adsclient;

import com.google.android.gms.internal.ads.Pi;

/* Stand-in for the ads SDK's error status (play-services-ads is not served; ads are not rebuilt). */
public class Status {
    public int code;
    public String message;
    public String label;
    public Status cause;
    public Pi details;

    public Status(int code, String message, String label, Status cause, Pi details) {
        this.code = code;
        this.message = message;
        this.label = label;
        this.cause = cause;
        this.details = details;
    }
}
