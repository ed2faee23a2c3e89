/*
 * Supplies the cells of a draggable image grid. Each cell is a square image a third of the screen
 * wide, loaded by Glide from the string form of the item. Views are recycled through an
 * ImageViewHolder kept in the view tag.
 */
package com.renvario.phototovideomaker.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.customdrag.BaseDragGridAdapter;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseDragGridAdapter {
    ArrayList<Uri> imageUris = new ArrayList<Uri>();
    Context context;
    int screenWidth;
    public ImageGridAdapter(Context context, ArrayList<Uri> imageUris, int flags) {
        super(context, imageUris, flags);
        this.imageUris = imageUris;
        this.context = context;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if (convertView == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The width must be set before the holder is built, because ImageViewHolder sizes its
            // image from this field.
            screenWidth = metrics.widthPixels;
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid, null);
            holder = new ImageViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        // On a 1080-pixel-wide screen the image is decoded at 360 by 360 and center-cropped, and
        // the launcher icon shows until it loads.
        Glide.with(context).load(getItem(position).toString()).override(screenWidth / 3, screenWidth / 3).centerCrop().placeholder(R.mipmap.ic_launcher).crossFade().into(holder.imageView);
        return convertView;
    }
}
