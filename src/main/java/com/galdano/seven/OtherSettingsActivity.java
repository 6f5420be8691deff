/*
 * Shows a settings list whose entries depend on one stored preference value, rendered through
 * CountryListAdapter and handled by CountryItemClickListener with code 17. onResume reads a stored
 * language code, makes it the default locale and pushes it into the base context's resource
 * configuration.
 */
package com.galdano.seven;

import compat.DisplayCutoutHelper;

import adapter.CountryListAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import chooser.CountryItemClickListener;

import java.util.Locale;

import strings.StringDecoder;

public class OtherSettingsActivity extends Activity {
	
	/**
	 * Self reference passed to helpers that need this activity.
	 */
	public final OtherSettingsActivity activity = this;
	public SharedPreferences prefs;
	public ListView settingsList;
	/**
	 * Stays null until onCreate picks one of the two entry arrays.
	 */
	public String[] entries = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_othersettings);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			DisplayCutoutHelper.applyCutoutMode(lp);
			getWindow().setAttributes(lp);
		}
		
		ImageView decorImageView = (ImageView) findViewById(R.id.decor_imageview);
		if(Methods.isFlagSet(activity)){
			decorImageView.setBackgroundResource(R.drawable.decor1);
		}
		
		// Same preference file name as MaintenanceActivity, so both read the same stored values.
		prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

		settingsList = (ListView) findViewById(R.id.settingsList);
		
		// The preference is read with a null default and equals is called on the result, so the
		// key must already be stored before this screen opens.
		if(prefs.getString(StringDecoder.decode("ScKit-c0c4a6e32aa09119c9e03a23d6e9134d", "ScKit-964b9760c9798c2c"), null).equals(StringDecoder.decode("ScKit-71af810c021bfa6e486740f65e67a05d", "ScKit-964b9760c9798c2c"))){
			String decodedItem = StringDecoder.decode("ScKit-f6d01e51e2a730eaf342cedf72848c71", "ScKit-964b9760c9798c2c");
			// Twelve entries; the other branch adds one more string resource at index 5, giving
			// thirteen, so every entry from saveLog onward sits one position later there.
			entries = new String[] { getString(R.string.oll), getString(R.string.lLang), decodedItem, getString(R.string.RawLogData), getString(R.string.appreset), getString(R.string.saveLog), getString(R.string.lDiag), getString(R.string.resetbutton), getString(2132017840), StringDecoder.decode("ScKit-94176f8a18584818d7709d5039367bb9466b3cfec2336260b1b32c27259c10ca", "ScKit-964b9760c9798c2c"), StringDecoder.decode("ScKit-692f838b08a4e5dcfadba082e33ff902", "ScKit-964b9760c9798c2c"), StringDecoder.decode("ScKit-0a97a679129e2776a6b54007430cd6b06eab4896c0c008624dfb5c60815c974c", "ScKit-964b9760c9798c2c") };
		} else{
			String decodedItem = StringDecoder.decode("ScKit-f6d01e51e2a730eaf342cedf72848c71", "ScKit-964b9760c9798c2c");
			entries = new String[] { getString(R.string.oll), getString(R.string.lLang), decodedItem, getString(R.string.RawLogData), getString(R.string.appreset), getString(2132018019), getString(R.string.saveLog), getString(R.string.lDiag), getString(R.string.resetbutton), getString(2132017840), StringDecoder.decode("ScKit-94176f8a18584818d7709d5039367bb9466b3cfec2336260b1b32c27259c10ca", "ScKit-964b9760c9798c2c"), StringDecoder.decode("ScKit-692f838b08a4e5dcfadba082e33ff902", "ScKit-964b9760c9798c2c"), StringDecoder.decode("ScKit-0a97a679129e2776a6b54007430cd6b06eab4896c0c008624dfb5c60815c974c", "ScKit-964b9760c9798c2c") };
		}

		// Mode 2 selects how CountryListAdapter renders these rows.
		CountryListAdapter adapter = new CountryListAdapter(this, entries, 2);
		settingsList.setAdapter(adapter);
		
		// Code 17 selects the settings action set inside CountryItemClickListener.
		settingsList.setOnItemClickListener(new CountryItemClickListener(this, 17));
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		Configuration config = getBaseContext().getResources().getConfiguration();
	    // The stored language key must exist, since a null language makes the Locale constructor
	    // throw.
	    Locale locale = new Locale(prefs.getString(StringDecoder.decode("ScKit-b5b23a1efff395795722743f3276224a", "ScKit-964b9760c9798c2c"), null));
	    // setDefault changes the default locale for the whole process, not only for this screen.
	    Locale.setDefault(locale);
	    config.locale = locale;
	    // Text already set on views keeps its current language; only resources looked up
	    // afterwards use the new locale.
	    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}
}
