/*
 * Form for adding a VPN configuration: name, host, path and port inputs, a radio group whose mode
 * controls two panels through applyMode, and four buttons that hand their action to
 * ButtonClickListener by code. The chosen country lives in a static field that onResume shows on
 * the name button together with a flag image looked up by name. showFilePicker builds a
 * full-screen dialog listing external storage, and onRequestPermissionsResult opens that picker
 * once a storage request is granted.
 */
package com.galdano.seven;

import ui.ButtonClickListener;
import ui.RadioChangeListener;

import text.TextHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import chooser.CountryItemClickListener;
import request.FileFilterConfig;

import actions.DismissListener;

import strings.StringDecoder;

public class OpenVPNAddConfigActivity extends Activity {
	
	/**
	 * Self reference passed to listeners and dialogs that need this activity.
	 */
	public final OpenVPNAddConfigActivity activity = this;
	public EditText nameInput;
	public EditText hostInput;
	public EditText pathInput;
	public EditText portInput;
	public Button browseButton;
	public Button saveButton;
	public Button importButton;
	public Button nameButton;
	public ImageView flagView;
	public RadioGroup modeGroup;
	/**
	 * Kept as a field, unlike the other two mode buttons, which are only local to onCreate.
	 */
	public RadioButton modeonevalue;
	/**
	 * Static, so a value written while this screen is in the background is shown by onResume when
	 * it returns.
	 */
	public static String selectedcountry = StringDecoder.decode("ScKit-ab23b76fd69580124b0254a8908531de", "ScKit-25b19322aefa4d6d");
	public FrameLayout primaryPanel;
	public FrameLayout secondaryPanel;
	/**
	 * Starts with the same encoded pair as the second branch of applyMode, so the first call from
	 * onCreate hides both panels.
	 */
	public String selectedMode = StringDecoder.decode("ScKit-8e5510487ea0bd56ca02ce191cc89f8a", "ScKit-25b19322aefa4d6d");

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_openvpnaddconfig);
		
		ImageView decorImageView = (ImageView) findViewById(R.id.decor_imageview);
		if(Methods.isFlagSet(activity)){
			decorImageView.setBackgroundResource(R.drawable.decor1);
		}
		
		browseButton = (Button) findViewById(R.id.browsebutton);
		saveButton = (Button) findViewById(R.id.savebutton);
		importButton = (Button) findViewById(R.id.importbutton);
		nameButton = (Button) findViewById(R.id.namebutton);
		flagView = (ImageView) findViewById(R.id.flagview);
		
		nameInput = (EditText) findViewById(R.id.nameinput);
		hostInput = (EditText) findViewById(R.id.hostinput);
		pathInput = (EditText) findViewById(R.id.pathinput);
		portInput = (EditText) findViewById(R.id.portinput);

		secondaryPanel = (FrameLayout) findViewById(R.id.vpn_plus);
		primaryPanel = (FrameLayout) findViewById(R.id.vpn_udp);
		
		modeGroup = (RadioGroup) findViewById(R.id.configmode);
		RadioButton modeSecondValue = (RadioButton) findViewById(R.id.modetwovalue);
		modeonevalue = (RadioButton) findViewById(R.id.modeonevalue);
		RadioButton modethreevalue = (RadioButton) findViewById(R.id.modethreevalue);
		
		// Checked before the change listener is attached at the end of onCreate, so this setup
		// does not trigger RadioChangeListener.
		modeonevalue.setChecked(true);
		
		// From API 30 the import button is removed and the path field gets a different hint.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
	        importButton.setVisibility(View.GONE);
	        pathInput.setHint(StringDecoder.decode("ScKit-463f70ff3739413e5e8a4d0d86d267b279b4105ec0b0bb1e8a062b760838de48", "ScKit-25b19322aefa4d6d"));
	    }
		
		// Must run after both panels are looked up above, since applyMode changes their
		// visibility.
		applyMode(selectedMode);
		
		// Codes 0 to 3 tell ButtonClickListener which of the four actions to run.
		nameButton.setOnClickListener(new ButtonClickListener(activity, 0));
		
		browseButton.setOnClickListener(new ButtonClickListener(activity, 1));

		saveButton.setOnClickListener(new ButtonClickListener(activity, 2));

		importButton.setOnClickListener(new ButtonClickListener(activity, 3));
		
		modeGroup.setOnCheckedChangeListener(new RadioChangeListener(activity));
	}

	/**
	 * Matches the mode against three decoded values: the first shows both panels, the second hides
	 * both, and the third shows only the secondary panel. Any other value leaves visibility
	 * unchanged, and a null mode throws on equals.
	 */
	public final void applyMode(String configmode) {
    	Log.d(StringDecoder.decode("ScKit-33a9a632d6cecf64824c5ccfcea2a3f6", "ScKit-25b19322aefa4d6d"), StringDecoder.decode("ScKit-d857a5b69da0b17c2410f5dc6bea8bfaa16c1a55bc47edfd968ac1fb135a36aa", "ScKit-25b19322aefa4d6d") + configmode);
    	if (configmode.equals(StringDecoder.decode("ScKit-bd3023f71e43849b6559fc29a25fb45d", "ScKit-25b19322aefa4d6d"))) {
    		primaryPanel.setVisibility(View.VISIBLE);
    		secondaryPanel.setVisibility(View.VISIBLE);
    	} else if (configmode.equals(StringDecoder.decode("ScKit-8e5510487ea0bd56ca02ce191cc89f8a", "ScKit-25b19322aefa4d6d"))) {
    		primaryPanel.setVisibility(View.GONE);
    		secondaryPanel.setVisibility(View.GONE);
    	} else if(configmode.equals(StringDecoder.decode("ScKit-427cd3024f3062c5b736fe449cb56f5b", "ScKit-25b19322aefa4d6d"))) {
    		primaryPanel.setVisibility(View.GONE);
    		secondaryPanel.setVisibility(View.VISIBLE);
    	}
    }
	
	/**
	 * Collects the activity, a new dialog and its list view in one FileFilterConfig, so the
	 * item-click listener (code 23) and the dismiss listener (code 22) work on shared state;
	 * selectedfile starts cleared for each new picker.
	 */
	public final void showFilePicker() {
		FileFilterConfig fileFilterConfig = new FileFilterConfig();
		
		fileFilterConfig.selectedfile = null;
		fileFilterConfig.activity = this;
		fileFilterConfig.dialog = new Dialog(activity);
		ListView listView = new ListView(activity);
		fileFilterConfig.listview = listView;
		
		listView.setOnItemClickListener(new CountryItemClickListener(fileFilterConfig, 23));
		
		((Dialog)fileFilterConfig.dialog).setContentView((ListView) fileFilterConfig.listview);
		((Dialog)fileFilterConfig.dialog).getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		
		// The starting directory is loaded before the dialog is shown, so the list is filled when
		// it appears.
		fileFilterConfig.loadDirectory(Environment.getExternalStorageDirectory());
		fileFilterConfig.dismissListener = new DismissListener(activity, 22);
		((Dialog)fileFilterConfig.dialog).setOnDismissListener((DismissListener) fileFilterConfig.dismissListener);
		
		((Dialog)fileFilterConfig.dialog).show();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		nameButton.setText(selectedcountry);
		// The drawable name is a fixed prefix plus the normalized, lower-cased country;
		// getIdentifier returns 0 when no drawable of that name exists in the package named by
		// Config.BUNDLE_ID.
		String flagName = StringDecoder.decode("ScKit-63c9dfcce5e56fdebdbed5554a1e990b", "ScKit-33e544925ab5962d")+(TextHelper.normalize(selectedcountry).toLowerCase());
		int drawableResourceId = activity.getResources().getIdentifier(flagName, StringDecoder.decode("ScKit-6850af5e49a506b3a5a8fc9631597572", "ScKit-33e544925ab5962d"), Config.BUNDLE_ID);
		flagView.setImageResource(drawableResourceId);
	}
	
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    String separator = StringDecoder.decode("ScKit-a04f78fdb88865ec938f1a0fe2d8dc00", "ScKit-33e544925ab5962d");
	    String tag = StringDecoder.decode("ScKit-6e8dd4454352451fce18fbf3bc43d4ae", "ScKit-33e544925ab5962d");
	    // Request codes 2 and 3 are handled the same way: log, then open the picker only if the
	    // first permission was granted; other codes are ignored.
	    if (requestCode == 2) {
	        Log.d(tag, StringDecoder.decode("ScKit-138893ba25c1306a09ac417b3b19cb71419a968442190d6123cdbde2222d73b4cd18b73e6009b025a987335ce9d26c53", "ScKit-33e544925ab5962d"));
	        // an interrupted request delivers empty result arrays
	        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            Log.v(tag, StringDecoder.decode("ScKit-6bf5d3e79b514341dcf3c643bd307c90", "ScKit-33e544925ab5962d") + permissions[0] + separator + grantResults[0]);
	            showFilePicker();
	        }
	    } else if (requestCode == 3) {
	        Log.d(tag, StringDecoder.decode("ScKit-138893ba25c1306a09ac417b3b19cb71419a968442190d6123cdbde2222d73b49743814e9b69697e8eccd2fc1e9f3f51", "ScKit-33e544925ab5962d"));
	        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            Log.v(tag, StringDecoder.decode("ScKit-138893ba25c1306a09ac417b3b19cb71c82be6ba0963121e502e4b2fdc426796", "ScKit-33e544925ab5962d") + permissions[0]+ separator+grantResults[0]);
	            showFilePicker();
	        }
	    }
	}
	
	public String caCertificate; public String clientCertificate; public String privateKey; public String username; public String password;
}
