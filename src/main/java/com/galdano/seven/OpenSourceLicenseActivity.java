/*
 * Shows one WebView from the license layout and loads a single fixed address into it when the
 * activity is created; nothing else happens afterwards.
 */
package com.galdano.seven;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import strings.StringDecoder;

public class OpenSourceLicenseActivity extends Activity {
	
	public WebView webView;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opensourcelicense);
		
		webView = (WebView) findViewById(R.id.licensewebview);
		webView.loadUrl(StringDecoder.decode("ScKit-061a069d7fdf6c49d855fe0bf26129820bc4aded7577373ea8512cec715f1d4575f5fdbc898b6533e6bbddced00b63ae", "ScKit-34466a1ff58adcb9"));
	}
}
