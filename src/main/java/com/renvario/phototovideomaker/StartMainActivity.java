/*
 * Launch screen that styles the start button and loads a banner ad. It also registers a test
 * device with the Facebook ad settings, starts RegistrationIntentService, and sends the start
 * button's clicks to StartClickListener. The same imgstart view is bound to both imageStartButton
 * and startButton. showInterstitialIfReady dereferences interstitialAd, so loadInterstitialAd must
 * be called before it.
 */
package com.renvario.phototovideomaker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.gcm_notification.RegistrationIntentService;

public class StartMainActivity extends Activity {
	private AdView bannerAd;
	private Button startButton;
	PercentRelativeLayout mainLayout;

	private InterstitialAd interstitialAd;
	private BroadcastReceiver registrationReceiver;
	private Button imageStartButton;

	final void showInterstitialIfReady() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	final void handleStartAd() {
		loadInterstitialAd();
	}

	final void onMainActivityOpened() {
		showInterstitialIfReady();
	}

	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interestial_ad_google));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new StartAdListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_main_activity);
		imageStartButton = (Button) findViewById(R.id.imgstart);
		Typeface juraBold = Typeface.createFromAsset(getAssets(),
				"font/Jura-Bold.ttf");
		imageStartButton.setTypeface(juraBold);
		bannerAd = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
		loadInterstitialAd();

		AdSettings
				.addTestDevice("YOUR_TEST_DEVICE_ID");

		registrationReceiver = new DeviceTokenReceiver(this);

		// Started on every creation of this activity.
		startService(new Intent(StartMainActivity.this,
				RegistrationIntentService.class));

		mainLayout = (PercentRelativeLayout) findViewById(R.id.main_lay);

		startButton = (Button) findViewById(R.id.imgstart);

		// The listener receives this activity so the click handling can reach its members.
		startButton.setOnClickListener(new StartClickListener(
				StartMainActivity.this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
				new IntentFilter(RegistrationIntentService.REGISTRATION_COMPLETE));
	}

	@Override
	protected void onPause() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
		super.onPause();
	}

}
