/*
 * Shows a maintenance notice whose detail line comes from the launching intent's extras and whose
 * message line comes from two stored preference values. onCreate builds both texts once and routes
 * the action button through ActivityClickListener with code 10. Each time the window gains focus,
 * onWindowFocusChanged hides the status and navigation bars, using the insets controller on API
 * 30+ and system UI flags below that, unless the device is both a known model and a television.
 */
package com.galdano.seven;

import compat.DisplayCutoutHelper;

import insets.WindowInsetsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import actions.ActivityClickListener;

import strings.StringDecoder;

public class MaintenanceActivity extends Activity {
	
	/**
	 * Public view fields are assigned in onCreate and are null before it runs.
	 */
	public Button actionButton;
	public TextView messageView;
	public TextView detailView;
	
	public SharedPreferences prefs;
	/**
	 * Self reference handed to helpers and listeners that need this activity.
	 */
	public final MaintenanceActivity activity = this;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintenance);
		
		// Cutout modes exist only from API 28; the copied parameters must be written back through
		// setAttributes for the window to apply them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			DisplayCutoutHelper.applyCutoutMode(lp);
			getWindow().setAttributes(lp);
		}
		
		ImageView decorImageView = findViewById(R.id.decor_imageview);
		if(Methods.isFlagSet(activity)){
			decorImageView.setBackgroundResource(R.drawable.decor1);
		}
		
		// This preference file name is the same one OtherSettingsActivity opens, so both screens
		// read the same stored values.
		prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

		actionButton = findViewById(R.id.actionbutton);
		
		messageView = findViewById(R.id.qcmessage);
		
		detailView = findViewById(R.id.decodeview);
		// The activity must be started with extras, because the next line reads from them without
		// a null check.
		BaseBundle extras = getIntent().getExtras();
		// Detail text is the first extra, a separator, the localized "from" string, another
		// separator, and the second extra passed through Methods.reformatDateA; a missing first
		// extra appears as the text "null" through string concatenation.
		String detailText = extras.getString(StringDecoder.decode("ScKit-728667c9eb98397707a1125ffb4fceb0", "ScKit-aff96b7ec38ec08b"))+StringDecoder.decode("ScKit-0d3d8f937415cbff70a770ea9ea6c4e0", "ScKit-aff96b7ec38ec08b")+getString(R.string.from)+StringDecoder.decode("ScKit-dc3db4816cea6f3e16e72954606af2c4", "ScKit-aff96b7ec38ec08b")+Methods.reformatDateA(extras.getString(StringDecoder.decode("ScKit-384316fef8eadbeaa54cfcb6aeae5f05", "ScKit-aff96b7ec38ec08b")));
		detailView.setText(detailText);
		
		// Both preference reads default to null, so a missing key shows up as the literal "null"
		// on either side of the separator.
		messageView.setText(prefs.getString(StringDecoder.decode("ScKit-32ae8f3a13f8e811f56891341f3d4cf4", "ScKit-aff96b7ec38ec08b"), null)+StringDecoder.decode("ScKit-dc3db4816cea6f3e16e72954606af2c4", "ScKit-aff96b7ec38ec08b")+prefs.getString(StringDecoder.decode("ScKit-1110942fbb4bf786ae16fce2354115d4", "ScKit-aff96b7ec38ec08b"), null));
		
		// Code 10 selects which action ActivityClickListener performs for this screen.
		actionButton.setOnClickListener(new ActivityClickListener(activity, 10));
	}
	
	@Override
    public final void onResume() {
        super.onResume();
    }
	
	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// By De Morgan, bars are left alone only when isKnownModel and isTelevision are both true;
		// the check runs on every focus gain, so immersive mode is set again after focus returns.
		if (hasFocus && (!Methods.isKnownModel() || !Methods.isTelevision(activity))) {
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				WindowInsetsHelper.prepareWindow(getWindow());
				// The insets controller can be null, so it is checked before bars are hidden and
				// their behaviour is set.
				if (getWindow().getInsetsController() != null) {
					getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
					WindowInsetsHelper.applyBarsBehavior(getWindow().getInsetsController());
				}
			} else {
				// Each setSystemUiVisibility call replaces the whole flag set, so the flags in
				// effect are those of the second call.
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						                                         | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
			}
	    }
	}
}
