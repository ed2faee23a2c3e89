/*
 * Opens MainActivity from the start screen and then notifies the start activity through
 * onMainActivityOpened; the notification follows the launch request, not the appearance of the new
 * screen.
 */
package com.renvario.phototovideomaker;

import android.content.Intent;
import android.view.View;

class  StartClickListener implements View.OnClickListener {
    final StartMainActivity activity ;

    StartClickListener(StartMainActivity startMainActivity) {
        this.activity = startMainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.onMainActivityOpened();
    }
}
