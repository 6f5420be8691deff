/*
 * Tests the links the app's start depends on: the manifest application and its static instance,
 * the encryption applied to stored values, the settings store that writes to the app preferences
 * file, the fallback to defaults in setting checks, and the splash screen choosing the next screen
 * by whether an account is saved.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.galdano.Setting.Prefs;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.OTRApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import api.ApiClient;
import storage.BackupDatabase;
import text.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private SharedPreferences appPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }

    @Test
    public void theManifestApplicationIsOTRAppAndSetsItsInstance() {
        // The instance field must hold the very object Robolectric created as the Application.
        assertSame(RuntimeEnvironment.getApplication(), OTRApp.instance);
        assertEquals(Config.BUNDLE_ID, OTRApp.instance.getPackageName());
    }

    @Test
    public void storedValuesAreProtectedAndComeBackWhole() {
        // Non-ASCII and URL characters check that the round trip keeps every character.
        String value = "user:pässword/with?query=1&x=y";
        String stored = Encrypt.encrypt(value);
        assertNotEquals(value, stored);
        // The stored form contains none of "/", "+" or "=".
        assertFalse(stored.contains("/") || stored.contains("+") || stored.contains("="));
        // Encryption is deterministic, so tests can compare a stored value with a fresh encrypt of
        // the expected text.
        assertEquals(stored, Encrypt.encrypt(value));
        assertEquals(value, Encrypt.decrypt(stored));
        // null comes back as null and empty as empty, with no exception.
        assertNull(Encrypt.decrypt(null));
        assertEquals("", Encrypt.decrypt(""));
    }

    @Test
    public void settingsWrittenThroughTheStoreReachTheAppPreferencesFile() {
        // Prefs and ApiClient.getSettings write the same file: a value put through Prefs is read
        // back through getSettings.
        Prefs.putString("splash", "reply");
        ApiClient.getSettings().putString("mode", "2");
        ApiClient.getSettings().putBoolean("visible", true);
        // putInt takes the value first and the key second, the reverse of putString.
        ApiClient.getSettings().putInt(1, "updating");
        SharedPreferences prefs = appPrefs();
        assertEquals("reply", prefs.getString("splash", null));
        assertEquals("reply", ApiClient.getSettings().getString("splash", null));
        assertEquals("2", prefs.getString("mode", null));
        assertTrue(prefs.getBoolean("visible", false));
        assertEquals(1, ApiClient.getSettings().getInt("updating"));
        // A missing int key reads as 0.
        assertEquals(0, ApiClient.getSettings().getInt("absent"));
    }

    @Test
    public void settingChecksFallBackToTheirDefault() {
        // With nothing saved, the default (second argument) is compared with the expected value
        // (third). After "light" is saved, the saved value is compared instead: "dark" no longer
        // matches, and "light" does.
        assertTrue(StringUtils.matches("theme", "dark", "dark"));
        ApiClient.getSettings().putString("theme", "light");
        assertFalse(StringUtils.matches("theme", "dark", "dark"));
        assertTrue(StringUtils.matches("theme", "dark", "light"));
    }

    private String nextScreenAfterSplash() {
        // After setup alone the splash must have finished and already started its next screen,
        // without any looper idling.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashRoutesToLoginWithoutASavedAccountAndHomeWithOne() {
        assertEquals(LoginActivity.class.getName(), nextScreenAfterSplash());
        BackupDatabase accounts = new BackupDatabase(RuntimeEnvironment.getApplication(), 0);
        // The account is saved with encrypted fields and the database closed before the second
        // splash is built.
        accounts.saveEntry("panel", Encrypt.encrypt("user"), Encrypt.encrypt("pass"), Encrypt.encrypt("http://127.0.0.1/"));
        accounts.close();
        // The same test then sees the splash route to the categories screen once an account
        // exists.
        assertEquals(CategoriesActivity.class.getName(), nextScreenAfterSplash());
    }
}
