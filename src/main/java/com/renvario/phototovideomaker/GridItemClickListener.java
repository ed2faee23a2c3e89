/*
 * On tap, opens the activity's edit dialog for the image at the same position in the static
 * VideoMakerActivity.selectedImageUris, so the list's order must match that list.
 */
package com.renvario.phototovideomaker;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final VideoMakerActivity activity;

	GridItemClickListener(final VideoMakerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		activity.showEditImageDialog(activity, VideoMakerActivity.selectedImageUris.get(position),
				position);

	}

}
