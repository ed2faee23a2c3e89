/*
 * Home screen that checks runtime permissions and opens either the multi-image picker or the
 * saved-video gallery. It also loads banner and native-express ads, and on every creation it
 * resets the working folders and installs the bundled ffmpeg binary. The picker opens straight
 * from onClick when all three permissions are already held or the platform is below API 23.
 * Otherwise it opens later from onRequestPermissionsResult, once the user grants them.
 * selectedUris is static, so the current selection outlives this activity and is sent back to the
 * picker on each launch.
 */
package com.renvario.phototovideomaker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.util.MediaUtils;
import com.renvario.phototovideomaker.util.StreamToFileWriter;
import com.renvario.phototovideomaker.multiselect.ImagePickerActivity;
import com.renvario.phototovideomaker.multiselect.ImagePickerConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity implements View.OnClickListener,
		ViewPagerEx.OnPageChangeListener, AdListener {

	private LinearLayout openVideoLayout, myVideoLayout, adContainer,
			adListContainer;
	private SliderLayout slider;
	private ScrollView scrollView;
	/**
	 * Static and shared across instances; launchImagePicker passes it to the picker so earlier
	 * choices come back.
	 */
	public static ArrayList<Uri> selectedUris = new ArrayList<>();
	private RelativeLayout addLayout;
	private NativeAd nativeAd;
	private AdChoicesView adChoicesView;
	private TextView makeMovieText, myMoviesText;

	/**
	 * Asset names to copy into the app data directory; installFfmpeg uses only the first entry.
	 */
	String binaryNames[] = { "ffmpeg" };
	private String logTag = "PERMISSION";

	private void launchImagePicker(ImagePickerConfig config) {
		ImagePickerActivity.setConfig(config);
		Intent intent = new Intent(MainActivity.this,
				ImagePickerActivity.class);
		if (selectedUris != null) {
			intent.putParcelableArrayListExtra("image_uris", selectedUris);
		}
		// Started for a result under request code 13.
		startActivityForResult(intent, 13);
	}

	private void showAlert(String msg, DialogInterface.OnClickListener listener) {
		// The same listener handles both OK and Cancel, so it must tell them apart by the button
		// id it receives.
		new AlertDialog.Builder(MainActivity.this).setMessage(msg)
				.setPositiveButton("OK", listener)
				.setNegativeButton("Cancel", listener).create().show();
	}

	/**
	 * Returns true only when camera, read storage and write storage are all granted already.
	 * Otherwise it asks only for the missing ones under request code 1 and returns false. The
	 * user's answer arrives later in onRequestPermissionsResult, not here.
	 */
	final boolean checkPermissions() {
		boolean result = true;
		int permissionReadStorage = ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE);
		int permissionWriteStorage = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int permissionCamera = ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA);
		List<String> listPermissionsNeeded = new ArrayList<>();
		if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.CAMERA);
		}
		if (permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded
					.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this,
					listPermissionsNeeded.toArray(new String[listPermissionsNeeded
							.size()]), 1);
			result = false;
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initViews();
		// Runs on every creation; the copy is skipped once the binary exists, but chmod runs each
		// time.
		installFfmpeg();
		makeMovieText = (TextView) findViewById(R.id.MakeMovie);
		myMoviesText = (TextView) findViewById(R.id.MyMovies);
		Typeface juraBold = Typeface.createFromAsset(getAssets(),
				"font/Jura-Bold.ttf");
		makeMovieText.setTypeface(juraBold);
		myMoviesText.setTypeface(juraBold);
		AdView adView = (AdView) this.findViewById(R.id.adView1);

		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		NativeExpressAdView ad2 = (NativeExpressAdView) this
				.findViewById(R.id.adView);

		AdRequest adRequest2 = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		ad2.loadAd(adRequest2);

		adContainer = (LinearLayout) findViewById(R.id.nativeAdContainer);
		adListContainer = (LinearLayout) findViewById(R.id.nativeAdList);
		nativeAd = new NativeAd(this, getString(R.string.native_ad_facebook));
		nativeAd.setAdListener(this);
		nativeAd.loadAd();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.llOpenVideo:
			// From API 23 permissions are granted at run time; below that they come with
			// installation, so the picker opens at once.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (checkPermissions()) {
					launchImagePicker(new ImagePickerConfig());
				} else {

					// Shown while the system permission prompt is open; if the user grants all
					// three, onRequestPermissionsResult opens the picker.
					Toast.makeText(this,
							"you dont allow to permission of access galllery ",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				launchImagePicker(new ImagePickerConfig());
			}

			break;
		case R.id.llMyVideo:

			startActivity(new Intent(MainActivity.this, MyVideoGallery.class));
			break;
		default:
			break;
		}
	}

	public void initViews() {
		slider = (SliderLayout) findViewById(R.id.slider);
		openVideoLayout = (LinearLayout) findViewById(R.id.llOpenVideo);
		myVideoLayout = (LinearLayout) findViewById(R.id.llMyVideo);
		addLayout = (RelativeLayout) findViewById(R.id.addId);
		scrollView = (ScrollView) findViewById(R.id.aaId2);

		myVideoLayout.setOnClickListener(this);
		openVideoLayout.setOnClickListener(this);
		// Empties the images folder on each creation, then recreates the app, images and videos
		// folders so later writes find them.
		MediaUtils.deleteRecursive(new File(MediaUtils.externalStoragePath
				+ "/" + MediaUtils.appFolderName + "/"
				+ MediaUtils.imagesFolder));
		MediaUtils.createFolder(MediaUtils.appFolderName);
		MediaUtils.createFolder(MediaUtils.appFolderName + "/"
				+ MediaUtils.imagesFolder);
		MediaUtils.createFolder(MediaUtils.appFolderName + "/"
				+ MediaUtils.videosFolder);

	}

	public void populateNativeAd(final NativeAd nativeads, View adView,
			final Context context) {

		TextView nativeAdTitle = (TextView) adView
				.findViewById(R.id.ad_native_title);
		TextView nativeAdMore = (TextView) adView
				.findViewById(R.id.ad_native_More);
		ImageView nativeAdCoverImage = (ImageView) adView
				.findViewById(R.id.ad_native_cover_image);

		nativeAdTitle.setText(nativeads.getAdTitle());
		nativeAdMore.setBackgroundColor(getResources().getColor(
				R.color.colorPrimaryDark));
		nativeAdMore.setText(nativeads.getAdCallToAction());
		adContainer.setBackgroundColor(Color.WHITE);
		NativeAd.downloadAndDisplayImage(nativeads.getAdCoverImage(),
				nativeAdCoverImage);
		// Binds clicks on the whole ad view to this native ad.
		nativeads.registerViewForInteraction(adView);

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Ignores callbacks for any ad other than the one held in nativeAd, including when none is
		// held.
		if (nativeAd == null || nativeAd != ad) {
			return;
		}
		// Unregister last ad
		nativeAd.unregisterView();

		// Added once, at index 0, and reused for later loads.
		if (adChoicesView == null) {
			adChoicesView = new AdChoicesView(this, (NativeAd) ad, true);
			adListContainer.addView(adChoicesView, 0);
		}

		populateNativeAd(nativeAd, adListContainer, this);

		nativeAd.setOnTouchListener(new ActivityTouchListener(this));
	}

	@Override
	public void onError(Ad ad, AdError error) {
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	protected void onStop() {
		slider.stopAutoCycle();
		super.onStop();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		Log.d(logTag, "Permission callback called-------");
		switch (requestCode) {
		case 1: {
			// Every permission starts as granted, so one missing from the callback's arrays counts
			// as granted; the real results then overwrite these. Example: camera denied and
			// storage granted leaves CAMERA denied and takes the else branch.
			Map<String, Integer> perms = new HashMap<>();
			perms.put(Manifest.permission.READ_EXTERNAL_STORAGE,
					PackageManager.PERMISSION_GRANTED);
			perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
					PackageManager.PERMISSION_GRANTED);
			perms.put(Manifest.permission.CAMERA,
					PackageManager.PERMISSION_GRANTED);

			// An empty result, as when the request is cancelled, does nothing.
			if (grantResults.length > 0) {
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);

				if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

					Log.d(logTag, "sms & location services permission granted");
					launchImagePicker(new ImagePickerConfig());

				} else {
					Log.d(logTag, "Some permissions are not granted ask again ");
					// ask again, explaining the usage of the permissions,
					// unless the user has to enable them in the settings
					if (ActivityCompat.shouldShowRequestPermissionRationale(
							this, Manifest.permission.READ_EXTERNAL_STORAGE)
							|| ActivityCompat
									.shouldShowRequestPermissionRationale(this,
											Manifest.permission.WRITE_EXTERNAL_STORAGE)
							|| ActivityCompat.shouldShowRequestPermissionRationale(this,
									Manifest.permission.CAMERA)) {
						// The dialog's OK button reruns checkPermissions, which asks again for
						// whatever is still missing.
						showAlert("Storage Permission required for this app",
								new PermissionDialogListener(MainActivity.this));
					} else {
						// No new request is made on this path; the user must change the
						// permissions outside the app.
						Toast.makeText(this,
								"Go to settings and enable permissions",
								Toast.LENGTH_LONG).show();

					}
				}
			}
		}
		}

	}

	/**
	 * Copies the ffmpeg asset into the app's data directory when it is not there yet. It then runs
	 * chmod 755 on the file so it can be executed, and waits for chmod to finish. A failed copy is
	 * only printed, and chmod is still attempted on the same path.
	 */
	public void installFfmpeg() {
		Process process = null;
		final File ffmpegFile = new File("/data/data/"
				+ getPackageName() + "/ffmpeg");
		if (!ffmpegFile.exists()) {
			Log.e("in ifalready lb", "");
			InputStream is;
			try {
				is = getAssets().open(binaryNames[0]);
				StreamToFileWriter writer = new StreamToFileWriter(is,
						"/data/data/"
								+ getPackageName() + "/" + binaryNames[0]);
				writer.copy();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		try {
			ProcessBuilder pb = new ProcessBuilder("/system/bin/chmod", "755",
					"/data/data/"
							+ getPackageName() + "/ffmpeg");
			process = pb.start();

			try {
				process.waitFor();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Reached after waitFor returns or is interrupted, so the process is released either
			// way.
			process.destroy();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The three methods below implement ViewPagerEx.OnPageChangeListener with empty bodies.
	 */
	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

}
