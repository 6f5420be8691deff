/*
 * Robolectric tests for the player settings screen and the licence page. Each player test seeds or
 * inspects the preferences file the screen uses, opens PlayerSettingsActivity with either the
 * local or the stream extra, drives its radio buttons and buttons, and checks what is checked,
 * saved or shown. Saving and restoring are tested as a pair: values written by confirm must check
 * the same radios when the screen is opened again. Robolectric gives each test a fresh
 * application, so the preferences start empty in every test, and the "nothing was saved" checks
 * depend on that.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.galdano.seven.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import strings.StringDecoder;

/**
 * The settings screens that run here. The others call Methods in onCreate, whose class cannot load
 * (its date pattern is protected text), so they have no test.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    // Keys and values as PlayerSettingsActivity reads them.
    static final String MODE_KEY = StringDecoder.decode("ScKit-3e0a7155f128853e90df4d431db7cbb403f5c3ff34f719138ec8c68294685695", "ScKit-4d653529ba47ded9");
    /**
     * Saved under MODE_KEY, this value must check modeRadio0, and checking modeRadio0 must save
     * it.
     */
    static final String FIRST = StringDecoder.decode("ScKit-a946a719413211b7662e43d8a5558786", "ScKit-4d653529ba47ded9");
    /**
     * THIRD is what gridRadio2 writes under this key, and what restores gridRadio2 on the next
     * opening.
     */
    static final String GRID_KEY = StringDecoder.decode("ScKit-7d30ceb3f0fab1ef98219aacafd79f68cb5bd6968a82a1fe97c9efeafc77ed5f", "ScKit-478f0a4d9aaf6823");
    static final String THIRD = StringDecoder.decode("ScKit-b20607c85b1c7071e098bcbcf1118ac7", "ScKit-478f0a4d9aaf6823");
    static final String AUDIO_KEY = StringDecoder.decode("ScKit-3482ce407ee2138180813d7fe31ff567af12f6a67d03197e771380b8fb881bdd", "ScKit-2b5cec5dfa3630df");
    static final String ORIENTATION_KEY = StringDecoder.decode("ScKit-3482ce407ee2138180813d7fe31ff5672665834f5b1c069899417fd36b9d1471", "ScKit-2b5cec5dfa3630df");
    /**
     * OFF serves two groups: under ORIENTATION_KEY it checks orientationRadio1, and audioRadio1
     * writes it under AUDIO_KEY.
     */
    static final String OFF = StringDecoder.decode("ScKit-39d68212e16acdfdc690ecc3fd1b2cad", "ScKit-2b5cec5dfa3630df");
    static final String TRACK_KEY = StringDecoder.decode("ScKit-366c097bf1dc81d58b0362ff7b449be1", "ScKit-c4da9f3eab4d242e");
    /**
     * This one track value checks both trackRadio3 and trackTypeRadio3, and trackTypeRadio3 writes
     * it back under TRACK_KEY.
     */
    static final String DEFAULT_TRACK = StringDecoder.decode("ScKit-264823a71bfbc9fcb7c332f97fc5b151", "ScKit-c4da9f3eab4d242e");

    /**
     * Returns the same named private file the activity reads and writes, so seeded values and
     * later assertions see the screen's own state.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }

    /**
     * A true flag puts the decoded local value in the extra, and false puts the literal "stream".
     * setup() runs create, start and resume, so restoring from preferences has finished before a
     * test reads any radio.
     */
    private PlayerSettingsActivity openPlayerSettings(boolean local) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerSettingsActivity.class);
        intent.putExtra(StringDecoder.decode("ScKit-ec95376b17c5b4353339897e8180f2eb", "ScKit-955af2d5f78de921"),
                local ? StringDecoder.decode("ScKit-dc337673de04c06951fa6ce5b702d0d8", "ScKit-955af2d5f78de921") : "stream");
        return Robolectric.buildActivity(PlayerSettingsActivity.class, intent).setup().get();
    }

    @Test
    public void playerSettingsRestoreTheSavedChoicesAndShowOneBlock() {
        // Preferences are seeded before the screen opens because restoring happens during setup;
        // apply() updates the in-memory preferences at once, so the activity sees the values
        // without waiting for the disk write.
        prefs().edit().putString(MODE_KEY, FIRST).putString(ORIENTATION_KEY, OFF).putString(TRACK_KEY, DEFAULT_TRACK).apply();
        PlayerSettingsActivity activity = openPlayerSettings(true);
        assertTrue(activity.modeRadio0.isChecked());
        assertTrue(activity.orientationRadio1.isChecked());
        assertTrue(activity.trackRadio3.isChecked() && activity.trackTypeRadio3.isChecked());
        // With the local extra, only the local block is visible and the stream block is gone.
        assertEquals(View.VISIBLE, activity.localLayout.getVisibility());
        assertEquals(View.GONE, activity.streamLayout.getVisibility());
    }

    @Test
    public void anUnknownPlayerModeChecksTheLastModeAndOtherGroupsStayUnchecked() {
        // "other" matches no radio, but the two groups treat it differently: mode falls back to
        // its last radio, while grid leaves all five unchecked.
        prefs().edit().putString(MODE_KEY, "other").putString(GRID_KEY, "other").apply();
        PlayerSettingsActivity activity = openPlayerSettings(false);
        assertTrue(activity.modeRadio5.isChecked());
        assertFalse(activity.gridRadio0.isChecked() || activity.gridRadio1.isChecked() || activity.gridRadio2.isChecked()
                || activity.gridRadio3.isChecked() || activity.gridRadio4.isChecked());
        assertEquals(View.VISIBLE, activity.streamLayout.getVisibility());
    }

    @Test
    public void confirmSavesTheCheckedChoicesUnderTheKeysTheScreenRestoresFrom() {
        PlayerSettingsActivity activity = openPlayerSettings(false);
        // Radios are checked in code, with no saved state, so every value asserted below comes
        // from confirm alone.
        activity.gridRadio2.setChecked(true);
        activity.audioRadio1.setChecked(true);
        activity.trackTypeRadio3.setChecked(true);
        activity.confirmButton.performClick();
        assertEquals(THIRD, prefs().getString(GRID_KEY, null));
        assertEquals(OFF, prefs().getString(AUDIO_KEY, null));
        assertEquals(DEFAULT_TRACK, prefs().getString(TRACK_KEY, null));
        // Confirm saves and then finishes the screen.
        assertTrue(activity.isFinishing());
        // The saved grid comes back on a screen opened with the other extra, so restoring does not
        // depend on which block is shown.
        assertTrue(openPlayerSettings(true).gridRadio2.isChecked());
    }

    @Test
    public void applySavesAndStaysWhileCancelClosesWithoutSaving() {
        PlayerSettingsActivity activity = openPlayerSettings(true);
        activity.modeRadio0.setChecked(true);
        // Cancel must write nothing; preferences start empty, so an absent key proves it.
        activity.cancelButton.performClick();
        assertFalse(prefs().contains(MODE_KEY));
        assertTrue(activity.isFinishing());
        activity = openPlayerSettings(true);
        activity.modeRadio0.setChecked(true);
        activity.applyButton.performClick();
        assertEquals(FIRST, prefs().getString(MODE_KEY, null));
        // Apply writes the same value confirm would, but the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetClearsTheSavedChoices() {
        prefs().edit().putString(MODE_KEY, FIRST).putString(GRID_KEY, THIRD).apply();
        // Reset removes the keys rather than writing defaults, which is why the check is on
        // contains and not on values.
        openPlayerSettings(true).resetButton.performClick();
        assertFalse(prefs().contains(MODE_KEY) || prefs().contains(GRID_KEY));
    }

    @Test
    public void helpShowsTheHelpText() {
        openPlayerSettings(true).helpButton.performClick();
        // getLatestAlertDialog returns the most recently shown dialog, so the help button must
        // show its text in an AlertDialog.
        ShadowAlertDialog dialog = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.player_settings_help), dialog.getMessage().toString());
    }

    @Test
    public void theLicencePageLoadsItsAddress() {
        // setup runs onCreate, which must load the page into webView; getLastLoadedUrl reports the
        // last address passed to loadUrl.
        OpenSourceLicenseActivity activity = Robolectric.buildActivity(OpenSourceLicenseActivity.class).setup().get();
        assertEquals(StringDecoder.decode("ScKit-061a069d7fdf6c49d855fe0bf26129820bc4aded7577373ea8512cec715f1d4575f5fdbc898b6533e6bbddced00b63ae", "ScKit-34466a1ff58adcb9"),
                Shadows.shadowOf(activity.webView).getLastLoadedUrl());
    }
}
