/*
 * Activity that builds a player settings form from a layout and fills it with the values saved in
 * a private SharedPreferences file. onCreate loads the views into public fields and shows one of
 * two sections, chosen by a string extra in the launching intent. It then checks, for each setting
 * whose key exists, the radio button that matches the stored string. Finally it gives each of six
 * buttons its own SettingsClickListener, built with this activity and an index. The widget fields
 * and prefs are assigned only in onCreate, so they are null until it has run.
 */
package com.galdano.seven;

import listeners.SettingsClickListener;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdano.seven.util.Config;

import strings.StringDecoder;

public class PlayerSettingsActivity extends Activity {

	/**
	 * The numeric suffix of each button is its position in the restore logic below: the stored
	 * value that matches the Nth choice checks button N. It is not the order of the view IDs.
	 */
	public RadioButton modeRadio0, modeRadio1, modeRadio2, modeRadio3, modeRadio4, modeRadio5;
	public RadioButton gridRadio0, gridRadio1, gridRadio2, gridRadio3, gridRadio4;
	public RadioButton orientationRadio0, orientationRadio1;
	public RadioButton trackRadio0, trackRadio1, trackRadio2, trackRadio3, trackRadio4;
	public RadioButton scaleRadio0, scaleRadio1, scaleRadio2, scaleRadio3, scaleRadio4;
	public RadioButton spanRadio0, spanRadio1, spanRadio2, spanRadio3, spanRadio4;
	public RadioButton audioRadio0, audioRadio1;
	public RadioButton trackTypeRadio0, trackTypeRadio1, trackTypeRadio2, trackTypeRadio3, trackTypeRadio4;
	public RadioButton ratioRadio0, ratioRadio1;

	public Button confirmButton, cancelButton, helpButton, backButton, resetButton, applyButton;
	public LinearLayout localLayout, streamLayout;
	public SharedPreferences prefs;

	/**
	 * Same object as this; it is passed as the context for getSharedPreferences and as the
	 * activity given to every listener.
	 */
	public final PlayerSettingsActivity self = this;

	public String curGrid;
	/**
	 * Chained assignment: curGrid receives the decoded string first, then curRatio receives the
	 * same value, so both fields start equal.
	 */
	public String curRatio = curGrid = StringDecoder.decode("ScKit-888fca9e2bcbc5dadb9769145ee503a2", "ScKit-821ee94e7e324895");
	public String curOrientation = StringDecoder.decode("ScKit-77616116933b4dc1ee23a03321427635", "ScKit-821ee94e7e324895");
	public String lastValue = StringDecoder.decode("ScKit-07d6c139a2fe708e20e8d92708e15a09", "ScKit-821ee94e7e324895");
	/**
	 * Field initializers run in declaration order, so lastValue is already set here and
	 * currentValue starts with the same string.
	 */
	public String currentValue = lastValue;
	public String pendingValue = "";
	/**
	 * draftValue copies pendingValue, so both start as the empty string.
	 */
	public String draftValue = pendingValue;
	public String curTrack = StringDecoder.decode("ScKit-4e62dc1bc3f26fdf7305108c28331bd6", "ScKit-821ee94e7e324895");
	/**
	 * currentValue already holds lastValue's string, so initialValue starts with that same string
	 * too.
	 */
	public String initialValue = currentValue;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, since those lookups search
		// this content view.
		setContentView(2131624008);

		// Every key below is read from this one preferences file.
		prefs = self.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
		RadioGroup modeRadio = (RadioGroup) findViewById(2131428331);
		RadioGroup audioRadio = (RadioGroup) findViewById(2131428338);
		RadioGroup playlistRadio = (RadioGroup) findViewById(2131428334);
		RadioGroup orientationRadio = (RadioGroup) findViewById(2131428336);
		RadioGroup scaleRadio = (RadioGroup) findViewById(2131428332);
		RadioGroup spanRadio = (RadioGroup) findViewById(2131428339);
		RadioGroup gridRadio = (RadioGroup) findViewById(2131428335);
		RadioGroup ratioRadio = (RadioGroup) findViewById(2131428337);
		RadioGroup trackRadio = (RadioGroup) findViewById(2131428333);

		modeRadio0 = (RadioButton) findViewById(2131428318);
		modeRadio1 = (RadioButton) findViewById(2131428319);
		modeRadio2 = (RadioButton) findViewById(2131428322);
		modeRadio3 = (RadioButton) findViewById(2131428324);
		modeRadio4 = (RadioButton) findViewById(2131428326);
		modeRadio5 = (RadioButton) findViewById(2131428327);

		gridRadio0 = (RadioButton) findViewById(2131428369);
		// The grid buttons are assigned out of suffix order (2 before 1). Only the suffix matters,
		// because that is what the restore chain below uses.
		gridRadio2 = (RadioButton) findViewById(2131428373);
		gridRadio1 = (RadioButton) findViewById(2131428374);
		gridRadio3 = (RadioButton) findViewById(2131428371);
		gridRadio4 = (RadioButton) findViewById(2131428376);

		orientationRadio0 = (RadioButton) findViewById(2131428350);
		orientationRadio1 = (RadioButton) findViewById(2131428348);

		trackRadio0 = (RadioButton) findViewById(2131428358);
		trackRadio1 = (RadioButton) findViewById(2131428360);
		trackRadio2 = (RadioButton) findViewById(2131428362);
		trackRadio3 = (RadioButton) findViewById(2131428364);
		trackRadio4 = (RadioButton) findViewById(2131428356);

		scaleRadio0 = (RadioButton) findViewById(2131428321);
		scaleRadio1 = (RadioButton) findViewById(2131428320);
		scaleRadio2 = (RadioButton) findViewById(2131428323);
		scaleRadio3 = (RadioButton) findViewById(2131428325);
		scaleRadio4 = (RadioButton) findViewById(2131428328);

		spanRadio0 = (RadioButton) findViewById(2131428370);
		spanRadio1 = (RadioButton) findViewById(2131428367);
		spanRadio2 = (RadioButton) findViewById(2131428368);
		spanRadio3 = (RadioButton) findViewById(2131428375);
		spanRadio4 = (RadioButton) findViewById(2131428372);

		audioRadio0 = (RadioButton) findViewById(2131428351);
		audioRadio1 = (RadioButton) findViewById(2131428349);

		trackTypeRadio0 = (RadioButton) findViewById(2131428359);
		trackTypeRadio1 = (RadioButton) findViewById(2131428361);
		trackTypeRadio2 = (RadioButton) findViewById(2131428363);
		trackTypeRadio3 = (RadioButton) findViewById(2131428365);
		trackTypeRadio4 = (RadioButton) findViewById(2131428357);

		ratioRadio0 = (RadioButton) findViewById(2131428341);
		ratioRadio1 = (RadioButton) findViewById(2131428340);

		confirmButton = (Button) findViewById(2131427630);
		cancelButton = (Button) findViewById(2131427631);
		helpButton = (Button) findViewById(2131427634);
		backButton = (Button) findViewById(2131427525);
		resetButton = (Button) findViewById(2131427524);
		applyButton = (Button) findViewById(2131427633);

		localLayout = (LinearLayout) findViewById(2131428049);
		streamLayout = (LinearLayout) findViewById(2131428094);

		// This call chains equals onto the returned extra, so the launching intent is expected to
		// carry it. A match shows localLayout, and any other value shows streamLayout. Neither
		// branch hides the other section, so it keeps the visibility the layout gives it.
		if (getIntent().getStringExtra(StringDecoder.decode("ScKit-ec95376b17c5b4353339897e8180f2eb", "ScKit-955af2d5f78de921"))
				.equals(StringDecoder.decode("ScKit-dc337673de04c06951fa6ce5b702d0d8", "ScKit-955af2d5f78de921"))) {
			localLayout.setVisibility(View.VISIBLE);
		} else {
			streamLayout.setVisibility(View.VISIBLE);
		}

		// The key is decoded once and reused for the log line, the contains check and the read.
		final String playerModeKey = StringDecoder.decode("ScKit-3e0a7155f128853e90df4d431db7cbb403f5c3ff34f719138ec8c68294685695", "ScKit-4d653529ba47ded9");
		// String concatenation turns a missing value into the text "null" in the log message.
		String modeMessage = StringDecoder.decode("ScKit-41c863a4aa394631b170221109a08baa116860cde567e8839b6e62b8766b95758c6f3690523255d13f85146e8032b416", "ScKit-955af2d5f78de921")
				+ prefs.getString(playerModeKey, null);
		Log.d(StringDecoder.decode("ScKit-50e319722cd9a9695cdb6b9cecb3d7ef", "ScKit-4d653529ba47ded9"), modeMessage);

		// firstChoice serves as the first value of three settings: mode, grid and span.
		final String firstChoice = StringDecoder.decode("ScKit-a946a719413211b7662e43d8a5558786", "ScKit-4d653529ba47ded9");

		// Restore the saved selections
		if (prefs.contains(playerModeKey)) {
			final String savedMode = prefs.getString(playerModeKey, null);
			if (savedMode.equals(firstChoice)) {
				modeRadio0.setChecked(true);
			} else if (savedMode.equals(StringDecoder.decode("ScKit-d0aff50f8ae9df66d75caf42ed1c2893", "ScKit-6fc5ff2c1ac684a6"))) {
				modeRadio1.setChecked(true);
			} else if (savedMode.equals(StringDecoder.decode("ScKit-b4d9e3042a78aa340cf5fb2e6b80cbea", "ScKit-4d653529ba47ded9"))) {
				modeRadio2.setChecked(true);
			} else if (savedMode.equals(StringDecoder.decode("ScKit-d09af0dfa539c71cc0e2cee23303f6c2", "ScKit-4d653529ba47ded9"))) {
				modeRadio3.setChecked(true);
			} else if (savedMode.equals(StringDecoder.decode("ScKit-1323932bcbc81e8433c295b79f06e00d", "ScKit-4d653529ba47ded9"))) {
				modeRadio4.setChecked(true);
			} else if (savedMode.equals(StringDecoder.decode("ScKit-61cbda2ee8ceebc24809340433bc2a73", "ScKit-4d653529ba47ded9"))) {
				modeRadio5.setChecked(true);
			} else {
				modeRadio5.setChecked(true);
			}
		}

		final String scaleKey = StringDecoder.decode("ScKit-c9ddfd05b6a99e7d60456fce8168f072bfb4ea7c23cf1b6f8344119b5c07e063", "ScKit-6fc5ff2c1ac684a6");
		if (prefs.contains(scaleKey)) {
			// contains() has just returned true, so the default passed here is not what comes back
			// for a present key.
			final String scaleType = prefs.getString(scaleKey, StringDecoder.decode("ScKit-40701c117775fb5ac111d30ac041e91b", "ScKit-6fc5ff2c1ac684a6"));
			if (scaleType.equals(StringDecoder.decode("ScKit-3bfee1f7f5860c6c54beab9c90f635fe", "ScKit-478f0a4d9aaf6823"))) {
				scaleRadio0.setChecked(true);
			} else if (scaleType.equals(StringDecoder.decode("ScKit-e71c6e7c4b36eead037d1b95f761f884", "ScKit-478f0a4d9aaf6823"))) {
				scaleRadio1.setChecked(true);
			} else if (scaleType.equals(StringDecoder.decode("ScKit-5e1515f9b49cdd22d628a34979f32571", "ScKit-478f0a4d9aaf6823"))) {
				scaleRadio2.setChecked(true);
			} else if (scaleType.equals(StringDecoder.decode("ScKit-fece2a359801919230556b4c93b523ab", "ScKit-6fc5ff2c1ac684a6"))) {
				scaleRadio3.setChecked(true);
			} else if (scaleType.equals(StringDecoder.decode("ScKit-8c2ce8bebe04b3cb28664fbac09f188b", "ScKit-6fc5ff2c1ac684a6"))) {
				scaleRadio4.setChecked(true);
			}
		}

		final String gridKey = StringDecoder.decode("ScKit-7d30ceb3f0fab1ef98219aacafd79f68cb5bd6968a82a1fe97c9efeafc77ed5f", "ScKit-478f0a4d9aaf6823");
		// Grid and span share these five strings, so one stored string selects the same index in
		// both. For example, a value equal to thirdChoice checks gridRadio2 under the grid key and
		// spanRadio2 under the span key.
		final String fifthChoice = StringDecoder.decode("ScKit-d80f76dc0e48dd2339c15bf5f66c81de", "ScKit-478f0a4d9aaf6823");
		final String thirdChoice = StringDecoder.decode("ScKit-b20607c85b1c7071e098bcbcf1118ac7", "ScKit-478f0a4d9aaf6823");
		final String secondChoice = StringDecoder.decode("ScKit-53e6e2dae0a02d901e15c3d6645c850c", "ScKit-478f0a4d9aaf6823");
		final String fourthChoice = StringDecoder.decode("ScKit-5cd7789d6a2d4ad5038db77d3e87a4e1", "ScKit-4c6860343d6d6850");
		if (prefs.contains(gridKey)) {
			// fourthChoice doubles as the default, which would map to gridRadio3; with the key
			// present, the stored value decides.
			final String savedGrid = prefs.getString(gridKey, fourthChoice);
			if (savedGrid.equals(firstChoice)) {
				gridRadio0.setChecked(true);
			} else if (savedGrid.equals(secondChoice)) {
				gridRadio1.setChecked(true);
			} else if (savedGrid.equals(thirdChoice)) {
				gridRadio2.setChecked(true);
			} else if (savedGrid.equals(fourthChoice)) {
				gridRadio3.setChecked(true);
			} else if (savedGrid.equals(fifthChoice)) {
				gridRadio4.setChecked(true);
			}
		}

		final String spanKey = StringDecoder.decode("ScKit-6abd991007d551c4e35ca1132d1c4b15d67827e457f97771a38c34f015aeaaf0", "ScKit-4c6860343d6d6850");
		if (prefs.contains(spanKey)) {
			final String savedSpan = prefs.getString(spanKey, fourthChoice);
			if (savedSpan.equals(firstChoice)) {
				spanRadio0.setChecked(true);
			} else if (savedSpan.equals(secondChoice)) {
				spanRadio1.setChecked(true);
			} else if (savedSpan.equals(thirdChoice)) {
				spanRadio2.setChecked(true);
			} else if (savedSpan.equals(fourthChoice)) {
				spanRadio3.setChecked(true);
			} else if (savedSpan.equals(fifthChoice)) {
				spanRadio4.setChecked(true);
			}
		}

		final String orientationKey = StringDecoder.decode("ScKit-3482ce407ee2138180813d7fe31ff5672665834f5b1c069899417fd36b9d1471", "ScKit-2b5cec5dfa3630df");
		// offValue and onValue form the two-state pair shared by orientation, audio and ratio. On
		// maps to button 0 and off to button 1 in all three.
		final String offValue = StringDecoder.decode("ScKit-39d68212e16acdfdc690ecc3fd1b2cad", "ScKit-2b5cec5dfa3630df");
		final String onValue = StringDecoder.decode("ScKit-bf83a73ad44042dea60d1a96169ab45d", "ScKit-2b5cec5dfa3630df");
		if (prefs.contains(orientationKey)) {
			// The preference is read twice, once per branch. Both reads return the same stored
			// string, so at most one button is checked.
			if (prefs.getString(orientationKey, onValue).equals(onValue)) {
				orientationRadio0.setChecked(true);
			} else if (prefs.getString(orientationKey, onValue).equals(offValue)) {
				orientationRadio1.setChecked(true);
			}
		}

		final String audioKey = StringDecoder.decode("ScKit-3482ce407ee2138180813d7fe31ff567af12f6a67d03197e771380b8fb881bdd", "ScKit-2b5cec5dfa3630df");
		if (prefs.contains(audioKey)) {
			final String savedAudio = prefs.getString(audioKey, onValue);
			// Off is tested first here, unlike orientation and ratio, but the mapping stays the
			// same: off checks audioRadio1 and on checks audioRadio0.
			if (savedAudio.equals(offValue)) {
				audioRadio1.setChecked(true);
			} else if (savedAudio.equals(onValue)) {
				audioRadio0.setChecked(true);
			}
		}

		final String vodTrackKey = StringDecoder.decode("ScKit-366c097bf1dc81d58b0362ff7b449be1", "ScKit-c4da9f3eab4d242e");
		if (prefs.contains(vodTrackKey)) {
			// defaultTrack is the read's fallback and also the fourth accepted value, which maps
			// to index 3.
			final String defaultTrack = StringDecoder.decode("ScKit-264823a71bfbc9fcb7c332f97fc5b151", "ScKit-c4da9f3eab4d242e");
			final String vodTrackValue = prefs.getString(vodTrackKey, defaultTrack);
			// Each match checks the same index in two groups, trackRadio and trackTypeRadio, so
			// both agree whichever section is visible. For example, a stored value equal to
			// defaultTrack checks trackRadio3 and trackTypeRadio3.
			if (vodTrackValue.equals(StringDecoder.decode("ScKit-387f9e2cc198564371726ade62d72976", "ScKit-e4fe739a1ddf2877"))) {
				trackRadio0.setChecked(true);
				trackTypeRadio0.setChecked(true);
			} else if (vodTrackValue.equals(StringDecoder.decode("ScKit-f94d312e443faa1ff66314868f2ae394", "ScKit-c4da9f3eab4d242e"))) {
				trackRadio1.setChecked(true);
				trackTypeRadio1.setChecked(true);
			} else if (vodTrackValue.equals(StringDecoder.decode("ScKit-3f248a706305bdba41667e9b52b46235", "ScKit-c4da9f3eab4d242e"))) {
				trackRadio2.setChecked(true);
				trackTypeRadio2.setChecked(true);
			} else if (vodTrackValue.equals(defaultTrack)) {
				trackRadio3.setChecked(true);
				trackTypeRadio3.setChecked(true);
			} else if (vodTrackValue.equals(StringDecoder.decode("ScKit-49f63a40e1fc9499ce620c88785785a6", "ScKit-c4da9f3eab4d242e"))) {
				trackRadio4.setChecked(true);
				trackTypeRadio4.setChecked(true);
			}
		}

		final String ratioKey = StringDecoder.decode("ScKit-2d82bdc5c250692967e37f6ae7c50bd8", "ScKit-e4fe739a1ddf2877");
		// Ratio repeats the orientation pattern with its own key: on checks ratioRadio0, off
		// checks ratioRadio1, and any other value checks neither.
		if (prefs.contains(ratioKey)) {
			if (prefs.getString(ratioKey, onValue).equals(onValue)) {
				ratioRadio0.setChecked(true);
			} else if (prefs.getString(ratioKey, onValue).equals(offValue)) {
				ratioRadio1.setChecked(true);
			}
		}

		// One listener class serves every button. The integer from 0 to 5 is the only thing that
		// distinguishes them, so swapping two numbers swaps what those two buttons do.
		confirmButton.setOnClickListener(new SettingsClickListener(self, 0));
		cancelButton.setOnClickListener(new SettingsClickListener(self, 1));
		resetButton.setOnClickListener(new SettingsClickListener(self, 2));
		applyButton.setOnClickListener(new SettingsClickListener(self, 3));
		backButton.setOnClickListener(new SettingsClickListener(self, 4));
		helpButton.setOnClickListener(new SettingsClickListener(self, 5));
	}
}
