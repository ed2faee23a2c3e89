/*
 * Toggles the tapped image in the activity's selection, adding it if it is absent and removing it
 * if present. The whole grid is then redrawn so the check marks match. Both the adapter and the
 * activity are reached through GalleryFragment's static fields.
 */
package com.renvario.phototovideomaker.multiselect;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    final GalleryFragment fragment;

    GalleryItemClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Uri uri = GalleryFragment.adapter.getItem(position);
        if (!GalleryFragment.activity.isSelected(uri)) {
            GalleryFragment.activity.addImage(uri);
        } else {
            GalleryFragment.activity.removeImage(uri);
        }
        GalleryFragment.adapter.notifyDataSetChanged();
    }
}
