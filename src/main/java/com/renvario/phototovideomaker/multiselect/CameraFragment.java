/*
 * The picker's camera tab asks the camera app to write a photo into a new file on external
 * storage. It then adds that file's path to the shared selection and reloads the gallery tab. The
 * file chosen in onClick is the one onActivityResult checks, so the two calls must pair up in that
 * order.
 */
package com.renvario.phototovideomaker.multiselect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvario.phototovideo.R;

import java.io.File;

/**
 * The picker's camera tab: the camera app takes a photo into a new file on external storage, and
 * that file joins the selection and the gallery tab.
 */
public class CameraFragment extends Fragment implements View.OnClickListener {
    static final int REQUEST_CAPTURE = 7;
    /**
     * Static, and set and cleared by ImagePickerActivity; onActivityResult uses it to add the
     * photo.
     */
    private static ImagePickerActivity activity;
    private File photoFile;

    public static void setActivity(ImagePickerActivity imagePickerActivity) {
        activity = imagePickerActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_fragment_camera, container, false);
        view.findViewById(R.id.camera_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The name comes from the current time in milliseconds, so each tap gets a new file.
        photoFile = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.renvario.phototovideo.fileprovider", photoFile));
        // Without this grant the camera app could not write to the FileProvider Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture gives no OK result or leaves no file. photoFile is not saved with
        // the fragment's state, so after a recreation it is null and the photo is not added.
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK && photoFile != null && photoFile.exists()) {
            // Like the gallery's, the Uri holds the plain file path.
            activity.addImage(Uri.parse(photoFile.getPath()));
            GalleryFragment.adapter.fragment.refreshAdapter(activity);
        }
    }
}
