/*
 * Sends a fresh sign-in for the movie screen's saved account, decrypting its address, user name
 * and password, and the reply goes to the listener. The context must be a MovieInfoActivity with
 * movieConfig set, or the cast or the field read fails before any request is made.
 */
package auth;

import android.content.Context;

import ads.AdPlacement;

import callbacks.MovieResponseListener;

import com.galdano.seven.MovieInfoActivity;
import com.galdano.seven.encryption.Encrypt;
import com.google.android.gms.internal.ads.BasicAuthRequest;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * The panel sign-in renewal after the server refuses the session: the saved account's user and
 * password go to its server as the sign-in request, as AuthDialogs sends it, and the reply reaches
 * the listener under the movie screen's credential tag.
 */
public final class SessionHelper {

    public static void reauthenticate(Context context, MovieResponseListener listener, MovieResponseListener errorListener) {
        // The account is read again on each call, so a changed movieConfig takes effect at the
        // next renewal.
        AdPlacement account = ((MovieInfoActivity) context).movieConfig;
        new BasicAuthRequest(1, context, listener, StringDecoder.decode("ScVpt-361r965m7r024e8160426vnsl5kg9593", "ScKit-8be5c9a81e148ffb"),
                Encrypt.decrypt(account.baseUrl), new JSONObject(), Encrypt.decrypt(account.username), Encrypt.decrypt(account.password));
    }
}
