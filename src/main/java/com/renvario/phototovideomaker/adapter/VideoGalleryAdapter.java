/*
 * Lists video files, one row per path, showing the file name, a formatted duration and a Glide
 * thumbnail, with share and delete buttons. The path list is shared with the listeners: delete
 * listeners remove entries from it and call notifyDataSetChanged. Share listeners pass a path to
 * scanAndShare, which asks the media scanner to scan the file and hands the result to a
 * ScanShareListener. Each bind creates new listeners that hold the row position.
 */
package com.renvario.phototovideomaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;

public class VideoGalleryAdapter extends BaseAdapter {
    Activity activity;
    private LayoutInflater inflater = null;
    int screenWidth;
    SparseBooleanArray selectedItems;
    /**
     * One retriever is reused for every row, so each bind replaces the data source of the previous
     * one.
     */
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * The constructor replaces this list with the caller's list, so the caller and the listeners
     * share one list object.
     */
    ArrayList<String> videoPaths = new ArrayList<String>();

    public VideoGalleryAdapter(Activity activity, ArrayList<String> videoPaths) {
        this.activity = activity;
        this.videoPaths = videoPaths;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedItems = new SparseBooleanArray(this.videoPaths.size());
    }

    /**
     * A null MIME type lets the scanner infer the type from the file extension; the listener gets
     * the shareall string and is called when the scan completes.
     */
    public void scanAndShare(final String shareall, String path) {
        MediaScannerConnection.scanFile(this.activity, new String[]{path}, null, new ScanShareListener(this, shareall));
    }

    public int getCount() {
        return this.videoPaths.size();
    }

    /**
     * Returns the position itself, not the path; the listeners read paths from videoPaths
     * directly.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;
        // The screen width is read again on every bind so each row takes the full width.
        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.list_videogallary, parent, false);
            holder = new VideoViewHolder();
            // Row fills the screen width, and its height wraps its content.
            convertView.setLayoutParams(new AbsListView.LayoutParams(this.screenWidth, AbsListView.LayoutParams.WRAP_CONTENT));
            // A padding of 15 is in raw pixels, not density-independent units.
            convertView.setPadding(15, 15, 15, 15);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.imgIcon);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.imgDelete);
            holder.shareButton = (ImageView) convertView.findViewById(R.id.imgShare);
            holder.titleText = (TextView) convertView.findViewById(R.id.txtTitle);
            holder.durationText = (TextView) convertView.findViewById(R.id.txtDuration);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }
        // The title is the last path segment: for example, a path ending in Videos/a.mp4 shows
        // a.mp4.
        holder.titleText.setText(new File(this.videoPaths.get(position)).getName());
        try {
            // The duration is in milliseconds; any failure, including a missing value, shows
            // "unknown".
            this.retriever.setDataSource(this.activity, Uri.parse(this.videoPaths.get(position)));
            holder.durationText.setText(MediaUtils.formatDuration(Long.parseLong(this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
        } catch (Exception e) {
            holder.durationText.setText("unknown");
        }
        // Listeners are replaced on each bind, so a recycled row acts on its current position.
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        Glide.with(this.activity).load(this.videoPaths.get(position)).centerCrop().placeholder(R.mipmap.ic_launcher).crossFade().into(holder.thumbnail);
        System.gc();
        return convertView;
    }
}
