/*
 * Broadcast receiver that copies the stored device token from the default shared preferences into
 * the static MediaUtils.deviceIdKey, but only when the "sentTokenToServer" flag is true.
 */
package com.renvario.phototovideomaker;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.renvario.phototovideomaker.util.MediaUtils;

class  DeviceTokenReceiver extends BroadcastReceiver {

    final StartMainActivity activity ;

    DeviceTokenReceiver(StartMainActivity startMainActivity) {
        this.activity = startMainActivity;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // When the flag is false or absent, the static key keeps its current value; if the flag is
        // set but no "device_token" entry exists, the key becomes null.
        if(sharedPreferences.getBoolean("sentTokenToServer", false)) {
            MediaUtils.deviceIdKey = sharedPreferences.getString("device_token", null);
            Log.d("StartMainActivity", "onReceive() called with: DEVICE_ID[ " + MediaUtils.deviceIdKey + " ]");
        }

    }
}
