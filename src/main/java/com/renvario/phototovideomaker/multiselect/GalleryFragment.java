/*
 * Lists device images from the media store, newest first, and shows them in a grid where a tap
 * toggles selection in the host picker activity. onCreateView runs the query, builds the adapter,
 * and publishes both the adapter and the activity through static fields. onDestroyView sets both
 * to null, so code reading them outside that window finds nulls. refreshAdapter reruns the query
 * into the existing adapter, or builds a new one if none exists.
 */
package com.renvario.phototovideomaker.multiselect;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.renvario.phototovideo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the grid adapter and host activity in static fields, while its view lives, so the click
 * listener and the clear-selection handler can reach them without holding a fragment reference.
 */
public class GalleryFragment extends Fragment {

    public static GalleryAdapter adapter;
    public static ImagePickerActivity activity;

    /**
     * refresh grid
     */
    public void refreshAdapter(Context context) {
        List<Uri> images = queryImages(context);
        // After onDestroyView the adapter is null, so a new one is built here, though nothing in
        // this method attaches it to a grid.
        if (adapter == null) {
            adapter = new GalleryAdapter(this, context, images);
        } else {
            // Replacing the contents in place keeps the adapter already set on the grid, which
            // then redraws from the notify.
            adapter.clear();
            adapter.addAll(images);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * get uri of images from media store
     */
    public List<Uri> queryImages(Context context) {
        List<Uri> uris = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Each Uri is parsed from the DATA column, and rows come sorted by date_added with the
            // newest first.
            cursor = context.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.ORIENTATION,
                    },
                    null,
                    null, "date_added DESC");
            while (cursor.moveToNext()) {
                uris.add(Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return uris;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_fragment_gallery, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.gallery_grid);
        // The activity is published before the adapter is attached, because getView and the item
        // click listener read this static field.
        activity = (ImagePickerActivity) getActivity();
        List<Uri> images = queryImages(this.getActivity());
        adapter = new GalleryAdapter(this, getActivity(), images);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        activity = null;
    }
}
