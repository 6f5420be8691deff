package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.blinkt.openvpn.VpnProfile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/*
 * Stand-in for ics-openvpn's profile store (not served). Profiles are kept for real: each one as
 * JSON in the app's "vpn_profiles" preferences under its id, with the list of ids.
 */
public class ProfileManager {

    private static final String PREFS = "vpn_profiles";
    private static final String IDS = "ids";

    /** The profiles by id. */
    public final Map<String, VpnProfile> profiles = new HashMap<>();

    private static ProfileManager instance;
    private Context application;

    /**
     * The one manager of the application, as the library keeps it, so a profile changed through
     * it is the one the launch reads; the stored profiles are read when it is first asked for.
     */
    public static synchronized ProfileManager getInstance(Context context) {
        if (instance != null && instance.application == context.getApplicationContext()) {
            return instance;
        }
        ProfileManager manager = new ProfileManager();
        manager.application = context.getApplicationContext();
        instance = manager;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (String id : prefs.getStringSet(IDS, new HashSet<>())) {
            VpnProfile profile = new Gson().fromJson(prefs.getString(id, null), VpnProfile.class);
            if (profile != null) {
                manager.profiles.put(id, profile);
            }
        }
        return manager;
    }

    /** The profile with this name, or null. */
    public VpnProfile getProfile(String name) {
        for (VpnProfile profile : profiles.values()) {
            if (name.equals(profile.name)) {
                return profile;
            }
        }
        return null;
    }

    public static void save(Context context, VpnProfile profile, boolean updateList, boolean onlyDisk) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(profile.id.toString(), new Gson().toJson(profile)).apply();
    }

    /** Stores the list of ids. */
    public void commit(Context context) {
        Set<String> ids = new HashSet<>(profiles.keySet());
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet(IDS, ids).apply();
    }

    public void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.id.toString());
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(profile.id.toString()).apply();
        commit(context);
    }
}
