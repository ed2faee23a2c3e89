/*
 * Fetches this device's push token in the background and stores it in default shared preferences
 * with a flag saying whether that worked. On success and on failure alike, it then sends
 * REGISTRATION_COMPLETE as a local broadcast, so a receiver can read the flag.
 */
package com.renvario.phototovideomaker.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;
import com.renvario.phototovideo.R;

import java.io.IOException;

/**
 * Gets this device's push token, stores it with the sent flag, and announces that registration
 * is complete.
 */
public class RegistrationIntentService extends IntentService {
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId), "GCM");
            // Both values go in one edit, so the token and the true flag are stored together.
            sharedPreferences.edit().putString("device_token", token).putBoolean("sentTokenToServer", true).apply();
        } catch (IOException e) {
            Log.d("RegIntentService", "Failed to complete token refresh", e);
            // Any token stored earlier stays as it was; only the flag turns false.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(REGISTRATION_COMPLETE));
    }
}
