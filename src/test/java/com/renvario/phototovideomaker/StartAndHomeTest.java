/*
 * Tests the launch screen and the home screen under Robolectric. The launch screen starts
 * RegistrationIntentService, which is run here by hand; its token is stored in default
 * SharedPreferences under device_token and in the static MediaUtils.deviceIdKey. The start button
 * opens MainActivity through an interstitial ad, which is then replaced by a freshly loaded one.
 * The home tests cover resetting the Video Maker folders, installing ffmpeg into the app data
 * folder, the native ad, opening the picker with request code 13, and the storage and camera
 * permission flow.
 */
package com.renvario.phototovideomaker;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.google.android.gms.ads.InterstitialAd;
import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.gcm_notification.RegistrationIntentService;
import com.renvario.phototovideomaker.multiselect.ImagePickerActivity;
import com.renvario.phototovideomaker.util.MediaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {
    @Before
    public void setUp() {
        App.host();
    }

    @Test
    public void startScreenRegistersTheDeviceTokenAndOpensHomeWithTheInterstitial() {
        StartMainActivity start = Robolectric.buildActivity(StartMainActivity.class).setup().get();
        assertEquals("Start", ((TextView) start.findViewById(R.id.imgstart)).getText().toString());

        // The host runs the service that the screen started.
        Intent service = shadowOf(start).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services, so the intent is taken from the shadow and
        // handled synchronously.
        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().handleIntent();
        App.idle();
        String token = PreferenceManager.getDefaultSharedPreferences(start).getString("device_token", null);
        assertNotNull(token);
        // The same token ends up in both the preferences and the static field.
        assertEquals(token, MediaUtils.deviceIdKey);

        // Read by reflection from the private interstitialAd field; it is already loaded before
        // the start button is clicked.
        InterstitialAd shown = ReflectionHelpers.getField(start, "interstitialAd");
        assertTrue(shown.isLoaded());
        start.findViewById(R.id.imgstart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Shown and closed, after which a new one is loaded.
        InterstitialAd reloaded = ReflectionHelpers.getField(start, "interstitialAd");
        // Once shown, the first ad is no longer loaded, and the field holds a different instance
        // that is loaded.
        assertFalse(shown.isLoaded());
        assertNotSame(shown, reloaded);
        assertTrue(reloaded.isLoaded());
    }

    @Test
    public void tokenIsTakenOnlyOnceMarkedSent() {
        StartMainActivity start = Robolectric.buildActivity(StartMainActivity.class).setup().get();
        // A token is already stored, but the received Intent has no extras, and deviceIdKey keeps
        // its preset value, so the receiver does not copy the stored token in this case.
        MediaUtils.deviceIdKey = "before";
        PreferenceManager.getDefaultSharedPreferences(start).edit().putString("device_token", "t").commit();
        new DeviceTokenReceiver(start).onReceive(start, new Intent());
        assertEquals("before", MediaUtils.deviceIdKey);
    }

    @Test
    public void homeResetsTheFoldersInstallsFfmpegAndShowsTheNativeAd() throws Exception {
        // An image left from an earlier run must be removed once home starts.
        File images = new File(Environment.getExternalStorageDirectory(), "Video Maker/Images");
        images.mkdirs();
        assertTrue(new File(images, "image_0.jpg").createNewFile());
        // ffmpeg is deleted first, so the check shows that home installs it and makes it
        // executable.
        File ffmpeg = new File("/data/data/com.renvario.phototovideo/ffmpeg");
        ffmpeg.delete();

        MainActivity home = App.home();

        // list() returns an empty array, not null, so the Images folder still exists but is empty.
        assertArrayEquals(new String[0], images.list());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Video Maker/Videos").isDirectory());
        assertTrue(ffmpeg.canExecute());
        ViewGroup adList = (ViewGroup) home.findViewById(R.id.nativeAdList);
        // The first child of the native ad list is the AdChoicesView, and the More button takes
        // the colorPrimaryDark color.
        assertTrue(adList.getChildAt(0) instanceof AdChoicesView);
        assertEquals(home.getResources().getColor(R.color.colorPrimaryDark),
                ((ColorDrawable) home.findViewById(R.id.ad_native_More).getBackground()).getColor());
    }

    @Test
    public void makeMovieWithThePermissionsOpensThePickerWithThePreviousSelection() {
        // The static selectedUris keeps a selection between openings of the picker; it is filled
        // before home is built.
        MainActivity.selectedUris.add(Uri.parse("/sdcard/DCIM/a.jpg"));
        MainActivity home = App.home(App.PERMISSIONS);
        home.findViewById(R.id.llOpenVideo).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        // The picker is opened for a result with request code 13 and receives the earlier
        // selection as the image_uris extra.
        assertEquals(13, started.requestCode);
        ArrayList<Uri> selection = started.intent.getParcelableArrayListExtra("image_uris");
        assertEquals(MainActivity.selectedUris, selection);
    }

    @Test
    public void deniedStorageExplainsAndAsksAgainDeniedCameraPointsToSettings() {
        // Only CAMERA is granted, so the click requests the two storage permissions.
        MainActivity home = App.home(Manifest.permission.CAMERA);
        home.findViewById(R.id.llOpenVideo).performClick();
        String[] missing = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(missing, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        int denied = PackageManager.PERMISSION_DENIED;
        // Denied once, not for good: the host advises explaining why they are needed.
        ShadowPackageManager host = shadowOf(home.getPackageManager());
        // With a rationale due for both, the denied result shows an explanation dialog.
        host.setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        host.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        home.onRequestPermissionsResult(1, missing, new int[]{denied, denied});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // READ is granted before the positive button is pressed, so the new request asks only for
        // WRITE, the one still missing.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        // Storage no longer needs explaining, and the camera is denied for good.
        host.setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        host.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // With no rationale due, a denied camera permission gives a toast that points to settings.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{denied});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myMoviesOpensTheGallery() {
        MainActivity home = App.home();
        home.findViewById(R.id.llMyVideo).performClick();
        // My Movies opens MyVideoGallery.
        assertEquals(MyVideoGallery.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
