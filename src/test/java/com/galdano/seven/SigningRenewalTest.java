/*
 * Two Robolectric tests around sign-in. The login screen must finish itself during create, before
 * its later setup code throws. The movie screen, given a 401 error, must sign in again with the
 * account in movieConfig against a local NanoHTTPD server and store a field of the reply. The
 * server answers on its own thread and records each request's authorization header under a lock,
 * while the test thread pumps the main looper until the stored value appears.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import ads.AdPlacement;
import api.ApiClient;

import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import strings.StringDecoder;

/** The signing check before the login screen, and the panel sign-in renewal of the movie screen. */
@RunWith(RobolectricTestRunner.class)
public class SigningRenewalTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSigningCheckRefusesAndTheLoginScreenCloses() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class);
        try {
            // create throws after the check has already called finish; catching here lets the test
            // still read isFinishing.
            login.create();
        } catch (Throwable stoppedLaterByMethods) {
            // onCreate goes on past the check until Methods, which protected text stops.
        }
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void aRefusedMovieRequestRenewsTheSignInWithTheSavedAccountAndStoresTheReply() throws Exception {
        // The server thread writes this list and the test thread reads it, so both sides lock on
        // the list itself.
        List<String> authorizations = new ArrayList<>();
        // The reply nests "first" and "second" in one object under a single key; the test expects
        // the "first" field to be saved, encrypted.
        String reply = new JSONObject().put(StringDecoder.decode("ScKit-6f9d78fc5facbac1839fdc96a2c05feb", "ScKit-42ee16caa4167aa7"), new JSONObject()
                .put(StringDecoder.decode("ScKit-4aa0b08e9dd2685fd60fa7e88081c775", "ScKit-42ee16caa4167aa7"), "first")
                .put(StringDecoder.decode("ScKit-686aa9b1dec84f45d72dda0a3057b2ee", "ScKit-42ee16caa4167aa7"), "second")).toString();
        // Port 0 lets the system pick a free port; getListeningPort gives the real one after
        // start.
        NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                synchronized (authorizations) {
                    // NanoHTTPD stores header names in lower case, so the lookup uses
                    // "authorization".
                    authorizations.add(session.getHeaders().get("authorization"));
                }
                return newFixedLengthResponse(Response.Status.OK, "application/json", reply);
            }
        };
        // true makes the server threads daemons, so they cannot keep the JVM running.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        try {
            ApiClient.getSettings().putString(StringDecoder.decode("ScKit-2c61f97ce99e950275f40f84c9804743", "ScKit-1a7a393b81e7729c"),
                    StringDecoder.decode("ScKit-7a62bc59fc04d0e07b80a66ab5c2ef99", "ScKit-1a7a393b81e7729c"));
            Intent intent = new Intent(context, MovieInfoActivity.class)
                    .putExtra(StringDecoder.decode("ScKit-9a5318e1db5c9f172d5c39b67974f06b", "ScKit-8be5c9a81e148ffb"), "Movie")
                    .putExtra(StringDecoder.decode("ScKit-5ed2b0f73dca9aa4df161e2bfacde39b", "ScKit-8be5c9a81e148ffb"), "1234");
            // The property is turned on only for this one build and cleared straight away, so it
            // does not carry over to later tests in the same JVM.
            System.setProperty("robolectric.createActivityContexts", "true");
            MovieInfoActivity movie = Robolectric.buildActivity(MovieInfoActivity.class, intent).create().get();
            System.clearProperty("robolectric.createActivityContexts");
            // The account fields are stored encrypted, the same way a saved account holds them;
            // baseUrl points at the local server's port.
            AdPlacement account = new AdPlacement();
            account.username = Encrypt.encrypt("user");
            account.password = Encrypt.encrypt("pass");
            account.baseUrl = Encrypt.encrypt("http://127.0.0.1:" + server.getListeningPort() + "/");
            movie.movieConfig = account;

            // The 401 code stands in for a refused movie request, which is what starts the
            // renewal.
            movie.onError(401, "denied", StringDecoder.decode("ScKit-d406248ff3d39aca1cae125874a8b32f", "ScKit-845898592ff8002a"));
            String saved = null;
            // Up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
            // callbacks posted from the network thread run, and the loop stops once the value is
            // saved.
            for (int i = 0; i < 500 && saved == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                saved = context.getSharedPreferences(Config.BUNDLE_ID, 0).getString(StringDecoder.decode("ScKit-4e24f401f34e711b10593d284007fac40ca5daee69dc4f33b3f6ab0256134e1f", "ScKit-8be5c9a81e148ffb"), null);
            }
            // The reply reached onResponse under the credential tag, which stores it.
            assertEquals(Encrypt.encrypt("first"), saved);
            synchronized (authorizations) {
                // Index 0 is the first request the server saw, so the renewal request must be the
                // first to arrive and must carry Basic credentials from the account.
                assertEquals("Basic dXNlcjpwYXNz", authorizations.get(0));
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }
}
