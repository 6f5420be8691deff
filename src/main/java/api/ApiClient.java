/*
 * Creates a single ApiClient when the class loads and hands it to every caller as the settings
 * store.
 */
package api;

import settings.SettingsStore;

/** Hands out the one settings store. */
public class ApiClient extends SettingsStore {

    private static final ApiClient settings = new ApiClient();

    public static ApiClient getSettings() {
        return settings;
    }
}
