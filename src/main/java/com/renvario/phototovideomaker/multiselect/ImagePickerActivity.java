/*
 * Runs the image picker. It seeds the static selection from the launching intent, and the camera
 * and gallery tabs add or remove Uris through addImage and removeImage. After every change it
 * redraws the selected strip, the count and the empty view. Done refuses an empty selection;
 * otherwise it opens the video maker, returns the list as the result and closes. Static fields
 * carry the config, the selection and the live screen to other classes, so only one picker is
 * expected at a time.
 */
package com.renvario.phototovideomaker.multiselect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.VideoMakerActivity;
import com.renvario.phototovideomaker.multiselect.a.SpacingItemDecoration;

import java.util.ArrayList;

/**
 * Picks images from the camera and the gallery tabs. The selection, in the order it was picked,
 * shows in a strip with its count; done hands it to the video maker.
 */
public class ImagePickerActivity extends AppCompatActivity {
    public static ImagePickerConfig config;
    /**
     * The working selection, shared with the gallery grid and read by the video maker.
     */
    public static ArrayList<Uri> selectedImages = new ArrayList<>();
    /**
     * The screen being shown, or null after onDestroy; other classes reach it through getInstance.
     */
    private static ImagePickerActivity instance;

    SelectedImagesAdapter selectedImagesAdapter;
    int mSelectedImagesCount;
    TextView selectedCountText;
    View selectedLayout, selectedHeader, emptyView;
    RecyclerView selectedThumbnailsView;

    public static void setConfig(ImagePickerConfig imagePickerConfig) {
        config = imagePickerConfig;
    }

    public static ImagePickerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        // The pager adapter hands the camera tab this screen only when it makes the tab; a tab
        // restored after a restart gets it here.
        CameraFragment.setActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        ArrayList<Uri> startingSelection = getIntent().getParcelableArrayListExtra("image_uris");
        // Cleared first so that a selection left from an earlier picker does not carry over; with
        // no extra the picker starts empty.
        selectedImages.clear();
        if (startingSelection != null) {
            selectedImages.addAll(startingSelection);
        }

        selectedCountText = (TextView) findViewById(R.id.selected_count);
        selectedLayout = findViewById(R.id.selected_layout);
        selectedHeader = findViewById(R.id.selected_header);
        emptyView = findViewById(R.id.selected_empty);
        selectedThumbnailsView = (RecyclerView) findViewById(R.id.selected_thumbnails);
        selectedThumbnailsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedThumbnailsView.addItemDecoration(new SpacingItemDecoration(8, 1));
        selectedThumbnailsView.getViewTreeObserver().addOnPreDrawListener(new HeightPreDrawListener(this));
        selectedImagesAdapter = new SelectedImagesAdapter(this);
        selectedThumbnailsView.setAdapter(selectedImagesAdapter);
        // Runs only after the views and the adapter are assigned, since showSelection uses all of
        // them.
        showSelection();

        findViewById(R.id.clear_button).setOnClickListener(new ClearSelectionClickListener(this));
        findViewById(R.id.done_button).setOnClickListener(new PickerButtonClickListener(this));
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new PickerPagerAdapter(this, getSupportFragmentManager()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // Also drops the camera tab's reference, so it does not hold on to a finished screen.
        CameraFragment.setActivity(null);
    }

    public boolean isSelected(Uri uri) {
        return selectedImages.contains(uri);
    }

    /**
     * There is no duplicate check here; callers can check isSelected first.
     */
    public void addImage(Uri uri) {
        selectedImages.add(uri);
        showSelection();
    }

    public void removeImage(Uri uri) {
        // List.remove drops only the first equal Uri; an absent Uri leaves the list as it is, but
        // the selection is still redrawn.
        selectedImages.remove(uri);
        showSelection();
    }

    /**
     * Keeps the strip, the count and the empty view in step with the selection.
     */
    private void showSelection() {
        selectedImagesAdapter.setItems(selectedImages);
        mSelectedImagesCount = selectedImages.size();
        // Appending an empty string makes the count a string, e.g. 3 becomes "3"; setText with a
        // bare int would be read as a resource id.
        selectedCountText.setText(mSelectedImagesCount + "");
        boolean empty = mSelectedImagesCount == 0;
        // INVISIBLE keeps the strip's space in the layout while the selection is empty, whereas
        // the empty view is GONE when it is not needed.
        selectedLayout.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        selectedHeader.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public void onPickerButtonClicked() {
        if (selectedImages.isEmpty()) {
            Toast.makeText(this, R.string.select_at_least_one, Toast.LENGTH_SHORT).show();
            return;
        }
        // The video maker is started first. The static selection is left as it is for the video
        // maker, and the same list also goes back as the result.
        startActivity(new Intent(this, VideoMakerActivity.class));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("image_uris", selectedImages));
        finish();
    }
}
