/*
 * Binds the picker's selected Uris to thumbnails in a horizontal strip, with one inflated item per
 * Uri and each image loaded by Glide.
 */
package com.renvario.phototovideomaker.multiselect;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.multiselect.a.BaseSelectionAdapter;

/**
 * The picker's strip of selected images, in the order they were picked.
 */
public class SelectedImagesAdapter extends BaseSelectionAdapter<Uri, SelectedImagesAdapter.Holder> {

    /**
     * Holds the thumbnail view so that binding does not look it up again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;

        Holder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.selected_thumbnail);
        }
    }

    public SelectedImagesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView adds the item itself.
        return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.picker_selected_item, parent, false));
    }

    @Override
    public void bindItem(Holder holder, int position) {
        // toString gives the path the picker stored. centerCrop fills the thumbnail, and the
        // placeholder shows while the image loads.
        Glide.with(getContext()).load(getItem(position).toString()).centerCrop()
                .placeholder(R.drawable.place_holder_gallery).into(holder.thumbnail);
    }
}
