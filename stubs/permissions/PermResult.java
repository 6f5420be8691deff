package permissions;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for Google Play services' advertising id result (not rebuilt): there are no Play
 * services here, so fetch fails as the real call does without them.
 */
public class PermResult {
    public final String id;

    public PermResult(String id) {
        this.id = id;
    }

    public static PermResult fetch(Context context) throws IOException {
        throw new IOException("Google Play services are not available");
    }

    public String getId() {
        return id;
    }
}
