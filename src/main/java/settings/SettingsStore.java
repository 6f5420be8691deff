/*
 * Thin typed wrapper over the shared Prefs object. Each getter returns the caller's default when
 * the key is absent, and each setter writes to the same store the getters read.
 */
package settings;

import com.galdano.Setting.Prefs;

/** Typed reads and writes of the app-wide settings (Prefs). */
public class SettingsStore {

    public String getString(String key, String def) {
        return Prefs.get().getString(key, def);
    }

    public void putString(String key, String value) {
        Prefs.putString(key, value);
    }

    public boolean getBoolean(String key, boolean def) {
        return Prefs.get().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        Prefs.get().edit().putBoolean(key, value).apply();
    }

    /** 0 when the key is absent. */
    public int getInt(String key) {
        return Prefs.get().getInt(key, 0);
    }

    /**
     * Takes the value before the key, the reverse of putString and putBoolean, so callers must
     * pass the arguments in this order.
     */
    public void putInt(int value, String key) {
        Prefs.get().edit().putInt(key, value).apply();
    }
}
