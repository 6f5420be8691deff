/*
 * Saves the player settings screen's radio choices to its SharedPreferences, clears them, shows
 * help or closes the screen, depending on the code. onClick first builds parallel tables: keys[g]
 * is group g's preference key, groups[g] its buttons, and values[g][i] the string stored when
 * button i of group g is checked. Saving writes the value of each group's checked button. A second
 * step then clears and recreates, shows help, or finishes, and code 3 is the only code that saves
 * and leaves the screen open.
 */
package listeners;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import com.galdano.seven.PlayerSettingsActivity;
import com.galdano.seven.R;

import strings.StringDecoder;

/**
 * Player settings buttons: 0 saves and closes, 1 and 4 close, 2 clears the saved choices, 3 saves
 * and stays, 5 shows help. Each group is saved under the key, and with the values, that
 * PlayerSettingsActivity restores it from.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final PlayerSettingsActivity activity;
    public final int code;

    public SettingsClickListener(PlayerSettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // first is also the first value of the mode group and the first entry of choices, so those
        // positions store the same string.
        String first = StringDecoder.decode("ScKit-a946a719413211b7662e43d8a5558786", "ScKit-4d653529ba47ded9");
        // choices serves both the grid and span groups, and onOff serves orientation, audio and
        // ratio, so groups that share a table store the same string for the same button position.
        String[] choices = {first, StringDecoder.decode("ScKit-53e6e2dae0a02d901e15c3d6645c850c", "ScKit-478f0a4d9aaf6823"), StringDecoder.decode("ScKit-b20607c85b1c7071e098bcbcf1118ac7", "ScKit-478f0a4d9aaf6823"), StringDecoder.decode("ScKit-5cd7789d6a2d4ad5038db77d3e87a4e1", "ScKit-4c6860343d6d6850"), StringDecoder.decode("ScKit-d80f76dc0e48dd2339c15bf5f66c81de", "ScKit-478f0a4d9aaf6823")};
        String[] onOff = {StringDecoder.decode("ScKit-bf83a73ad44042dea60d1a96169ab45d", "ScKit-2b5cec5dfa3630df"), StringDecoder.decode("ScKit-39d68212e16acdfdc690ecc3fd1b2cad", "ScKit-2b5cec5dfa3630df")};
        // There are eight keys, in the same order as groups and values. Index g must match across
        // all three tables, so a new group needs an entry in each at the same position.
        String[] keys = {StringDecoder.decode("ScKit-3e0a7155f128853e90df4d431db7cbb403f5c3ff34f719138ec8c68294685695", "ScKit-4d653529ba47ded9"), StringDecoder.decode("ScKit-c9ddfd05b6a99e7d60456fce8168f072bfb4ea7c23cf1b6f8344119b5c07e063", "ScKit-6fc5ff2c1ac684a6"), StringDecoder.decode("ScKit-7d30ceb3f0fab1ef98219aacafd79f68cb5bd6968a82a1fe97c9efeafc77ed5f", "ScKit-478f0a4d9aaf6823"), StringDecoder.decode("ScKit-6abd991007d551c4e35ca1132d1c4b15d67827e457f97771a38c34f015aeaaf0", "ScKit-4c6860343d6d6850"), StringDecoder.decode("ScKit-3482ce407ee2138180813d7fe31ff5672665834f5b1c069899417fd36b9d1471", "ScKit-2b5cec5dfa3630df"), StringDecoder.decode("ScKit-3482ce407ee2138180813d7fe31ff567af12f6a67d03197e771380b8fb881bdd", "ScKit-2b5cec5dfa3630df"), StringDecoder.decode("ScKit-366c097bf1dc81d58b0362ff7b449be1", "ScKit-c4da9f3eab4d242e"), StringDecoder.decode("ScKit-2d82bdc5c250692967e37f6ae7c50bd8", "ScKit-e4fe739a1ddf2877")};
        // Codes 0 and 3 save here; every other code goes straight to the step below.
        if (code == 0 || code == 3) {
            // The track group is shown twice, once in each block: the visible one is saved.
            RadioButton[] track = activity.localLayout.getVisibility() == View.VISIBLE
                    ? new RadioButton[]{activity.trackRadio0, activity.trackRadio1, activity.trackRadio2, activity.trackRadio3, activity.trackRadio4}
                    : new RadioButton[]{activity.trackTypeRadio0, activity.trackTypeRadio1, activity.trackTypeRadio2, activity.trackTypeRadio3, activity.trackTypeRadio4};
            // Each row needs as many buttons as its values row has strings: 6, 5, 5, 5, 2, 2, 5
            // and 2. The chosen track array fills row 6, which pairs with the five track strings.
            RadioButton[][] groups = {{activity.modeRadio0, activity.modeRadio1, activity.modeRadio2, activity.modeRadio3, activity.modeRadio4, activity.modeRadio5},
                    {activity.scaleRadio0, activity.scaleRadio1, activity.scaleRadio2, activity.scaleRadio3, activity.scaleRadio4},
                    {activity.gridRadio0, activity.gridRadio1, activity.gridRadio2, activity.gridRadio3, activity.gridRadio4},
                    {activity.spanRadio0, activity.spanRadio1, activity.spanRadio2, activity.spanRadio3, activity.spanRadio4},
                    {activity.orientationRadio0, activity.orientationRadio1}, {activity.audioRadio0, activity.audioRadio1}, track, {activity.ratioRadio0, activity.ratioRadio1}};
            // Row g lists the stored strings in button order, so checking scaleRadio2 stores the
            // third string of row 1 under keys[1].
            String[][] values = {{first, StringDecoder.decode("ScKit-d0aff50f8ae9df66d75caf42ed1c2893", "ScKit-6fc5ff2c1ac684a6"), StringDecoder.decode("ScKit-b4d9e3042a78aa340cf5fb2e6b80cbea", "ScKit-4d653529ba47ded9"), StringDecoder.decode("ScKit-d09af0dfa539c71cc0e2cee23303f6c2", "ScKit-4d653529ba47ded9"), StringDecoder.decode("ScKit-1323932bcbc81e8433c295b79f06e00d", "ScKit-4d653529ba47ded9"), StringDecoder.decode("ScKit-61cbda2ee8ceebc24809340433bc2a73", "ScKit-4d653529ba47ded9")},
                    {StringDecoder.decode("ScKit-3bfee1f7f5860c6c54beab9c90f635fe", "ScKit-478f0a4d9aaf6823"), StringDecoder.decode("ScKit-e71c6e7c4b36eead037d1b95f761f884", "ScKit-478f0a4d9aaf6823"), StringDecoder.decode("ScKit-5e1515f9b49cdd22d628a34979f32571", "ScKit-478f0a4d9aaf6823"), StringDecoder.decode("ScKit-fece2a359801919230556b4c93b523ab", "ScKit-6fc5ff2c1ac684a6"), StringDecoder.decode("ScKit-8c2ce8bebe04b3cb28664fbac09f188b", "ScKit-6fc5ff2c1ac684a6")},
                    choices, choices, onOff, onOff,
                    {StringDecoder.decode("ScKit-387f9e2cc198564371726ade62d72976", "ScKit-e4fe739a1ddf2877"), StringDecoder.decode("ScKit-f94d312e443faa1ff66314868f2ae394", "ScKit-c4da9f3eab4d242e"), StringDecoder.decode("ScKit-3f248a706305bdba41667e9b52b46235", "ScKit-c4da9f3eab4d242e"), StringDecoder.decode("ScKit-264823a71bfbc9fcb7c332f97fc5b151", "ScKit-c4da9f3eab4d242e"), StringDecoder.decode("ScKit-49f63a40e1fc9499ce620c88785785a6", "ScKit-c4da9f3eab4d242e")},
                    onOff};
            SharedPreferences.Editor editor = activity.prefs.edit();
            // A group with no checked button leaves its key as it was. If several were checked,
            // the last one wins, because each put overwrites the one before.
            for (int g = 0; g < groups.length; g++)
                for (int i = 0; i < groups[g].length; i++)
                    if (groups[g][i].isChecked()) editor.putString(keys[g], values[g][i]);
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new values when finish runs below for code 0.
            editor.apply();
        }
        // Removes all eight keys, including those of groups the screen is not showing, then
        // recreate rebuilds the screen from the emptied preferences.
        if (code == 2) {
            SharedPreferences.Editor editor = activity.prefs.edit();
            for (String key : keys) editor.remove(key);
            editor.apply();
            activity.recreate();
        } else if (code == 5) {
            // The OK button has no listener, so it only dismisses the help; the settings screen
            // stays open.
            new AlertDialog.Builder(activity).setMessage(R.string.player_settings_help).setPositiveButton(R.string.ok, null).show();
        } else if (code != 3) {
            // Reached for code 0, which saved first, and for 1, 4 and any other code except 2, 3
            // and 5, which close without saving.
            activity.finish();
        }
    }
}
