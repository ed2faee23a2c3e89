/*
 * Fills the gallery grid so that each cell shows a Glide thumbnail of one image Uri. A check
 * drawable is set as the cell's foreground when the host activity reports that Uri as selected.
 * Cells are recycled through a holder kept in the view's tag. The holder remembers its last Uri,
 * so a reused cell reloads only when its Uri differs.
 */
package com.renvario.phototovideomaker.multiselect;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.renvario.phototovideo.R;

import java.util.List;

public class GalleryAdapter extends ArrayAdapter<Uri> {
    final GalleryFragment fragment;
    Context context;

    public GalleryAdapter(GalleryFragment fragment, Context context, List objects) {
        super(context, 0, objects);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GalleryViewHolder holder;
        // A null convertView means there is no cell to recycle, so one is inflated and gets a new
        // holder; otherwise the holder is taken from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            holder = new GalleryViewHolder(fragment, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GalleryViewHolder) convertView.getTag();
        }

        final Uri uri = getItem(position);
        // Selection is read through GalleryFragment's static activity field, which onCreateView
        // sets before the grid is given this adapter.
        boolean selected = GalleryFragment.activity.isSelected(uri);
        if (holder.root instanceof FrameLayout) {
            ((FrameLayout) holder.root).setForeground(selected ?
                            ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.right, null) : null
            );
        }

        // When the cell already shows this Uri, the load is skipped, so the notifyDataSetChanged
        // after each tap does not reload every visible thumbnail.
        if (holder.uri == null || !holder.uri.equals(uri)) {
            Glide.with(context).load(uri.toString()).thumbnail(0.1f).dontAnimate().centerCrop().placeholder(R.drawable.place_holder_gallery).error(R.drawable.no_image).into(holder.thumbnail);
            holder.uri = uri;
        }

        return convertView;
    }

}
