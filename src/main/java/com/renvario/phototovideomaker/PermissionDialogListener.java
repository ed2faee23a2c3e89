/*
 * Handles the permission alert's buttons: OK reruns MainActivity.checkPermissions, which requests
 * whatever is still missing, and Cancel does nothing.
 */
package com.renvario.phototovideomaker;

import android.content.DialogInterface;

class PermissionDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	PermissionDialogListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			activity.checkPermissions();
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
		
	}

}
