/*
 * Screen listing saved videos. It starts LoadVideosTask to fill the list in the background,
 * prepares an interstitial ad, loads a banner ad, and treats the toolbar's home arrow as a back
 * press. showInterstitialIfReady reads interstitialAd, so loadInterstitialAd must have run first;
 * onCreate calls it.
 */
package com.renvario.phototovideomaker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.adapter.VideoGalleryAdapter;

import java.util.ArrayList;

public class MyVideoGallery extends AppCompatActivity {

	ArrayList<String> videoPaths = new ArrayList<String>();
	ListView videoList;
	VideoGalleryAdapter adapter;
	private InterstitialAd interstitialAd;
	TextView noVideoText;
	ImageView noVideoImage;
	private Toolbar toolbar;

	final void showInterstitialIfReady() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	final void handleGalleryAd() {
		loadInterstitialAd();
	}

	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interestial_ad_google));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new GalleryAdListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_video_gallery);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		noVideoImage = (ImageView) findViewById(R.id.novideoimg);
		noVideoText = (TextView) findViewById(R.id.novideotext);
		videoList = (ListView) findViewById(R.id.lstList);

		// Runs off the main thread, so the list may still be empty while the rest of onCreate
		// continues.
		new LoadVideosTask(this).execute();

		loadInterstitialAd();
		AdView adView = (AdView) this.findViewById(R.id.adView1);

		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean b = false;
		// android.R.id.home is the toolbar's up arrow; it acts as Back and reports the item as
		// handled.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			b = true; // handle your own back arrow press
		} else {
			// allow super to handle the item click
			b = super.onOptionsItemSelected(item);
		}
		return b;

	}

}
