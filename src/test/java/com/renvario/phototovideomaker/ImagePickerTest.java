/*
 * Drives the multi-select image picker under Robolectric. Each test starts from App.host() with
 * three JPEGs made by App.jpeg, opens the picker through App helpers and taps gallery cells. The
 * checks read the static ImagePickerActivity.selectedImages list, GalleryFragment's static adapter
 * and activity fields, and VideoMakerActivity.selectedImageUris, so picker state is verified
 * through these statics as well as through views. The tests cover ordered selection and
 * unselection, the clear and done buttons, release of the static references when the picker is
 * destroyed, and a camera photo joining both the selection and the gallery.
 */
package com.renvario.phototovideomaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.multiselect.GalleryFragment;
import com.renvario.phototovideomaker.multiselect.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    /**
     * The three images written in setUp; the selection lists hold their Uris as App.uri gives
     * them.
     */
    private File a, b, c;

    @Before
    public void setUp() throws Exception {
        App.host();
        a = App.jpeg("a.jpg", 0xFF0000);
        b = App.jpeg("b.jpg", 0x00FF00);
        c = App.jpeg("c.jpg", 0x0000FF);
    }

    @Test
    public void galleryTapsSelectInOrderAndDoneOpensTheVideoMaker() {
        ImagePickerActivity picker = App.picker();
        GridView grid = (GridView) picker.findViewById(R.id.gallery_grid);
        // The gallery lists exactly the three images from setUp.
        assertEquals(3, grid.getCount());

        App.tap(picker, c);
        App.tap(picker, a);
        // Selection keeps tap order, c before a, not file-name order.
        assertEquals(Arrays.asList(App.uri(c), App.uri(a)), ImagePickerActivity.selectedImages);
        assertEquals("2", ((TextView) picker.findViewById(R.id.selected_count)).getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.selected_layout).getVisibility());
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.selected_thumbnails)).getAdapter().getItemCount());
        App.idle();
        int cell = GalleryFragment.adapter.getPosition(App.uri(c));
        // getChildAt takes an index among visible children, so the adapter position is shifted by
        // the first visible position; position 2 with first visible 0 is child 2.
        View cellView = grid.getChildAt(cell - grid.getFirstVisiblePosition());
        // A selected cell is marked by a foreground drawable on its FrameLayout.
        assertNotNull(((FrameLayout) cellView).getForeground());

        // Tapping a selected image again removes it and leaves only a; b is then appended after
        // it.
        App.tap(picker, c);
        assertEquals(Collections.singletonList(App.uri(a)), ImagePickerActivity.selectedImages);
        App.tap(picker, b);

        picker.findViewById(R.id.done_button).performClick();
        // App.next gives the activity the picker started; done hands the selection to
        // VideoMakerActivity's static list in the same order.
        VideoMakerActivity maker = App.next(picker, VideoMakerActivity.class);
        assertEquals(Arrays.asList(App.uri(a), App.uri(b)), VideoMakerActivity.selectedImageUris);
        assertEquals(2, ((GridView) maker.findViewById(R.id.gridview)).getCount());
        // Done also closes the picker.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void clearEmptiesTheSelectionAndDoneWithNoneAsksForOne() {
        ImagePickerActivity picker = App.picker();
        App.tap(picker, a);
        App.tap(picker, b);
        picker.findViewById(R.id.clear_button).performClick();
        // Clear empties the static list, resets the count label to 0 and shows the empty-selection
        // view.
        assertTrue(ImagePickerActivity.selectedImages.isEmpty());
        assertEquals("0", ((TextView) picker.findViewById(R.id.selected_count)).getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.selected_empty).getVisibility());

        picker.findViewById(R.id.done_button).performClick();
        // With nothing selected, done only shows a toast: no activity is started and the picker
        // stays open.
        assertEquals("Please select at least one image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void aClosedPickerIsNotKeptByTheGallery() {
        // The picker is opened the way the app does it, from the home screen's make-movie button
        // with permissions granted and using the intent home started.
        MainActivity home = App.home(App.PERMISSIONS);
        home.findViewById(R.id.llOpenVideo).performClick();
        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        App.idle();
        // While the picker is open, the gallery fragment holds a static reference to it.
        assertEquals(picker.get(), GalleryFragment.activity);
        // The full pause, stop and destroy sequence must clear GalleryFragment's static activity
        // and adapter and the picker's static instance, so no static keeps the closed activity
        // reachable.
        picker.pause().stop().destroy();
        assertNull(GalleryFragment.activity);
        assertNull(GalleryFragment.adapter);
        assertNull(ImagePickerActivity.getInstance());
    }

    @Test
    public void cameraPhotoJoinsTheSelectionAndTheGallery() throws Exception {
        ImagePickerActivity picker = App.picker();
        ((ViewPager) picker.findViewById(R.id.pager)).setCurrentItem(0);
        App.idle();
        // The camera button is clicked only after the pager shows its first page and pending work
        // has run.
        picker.findViewById(R.id.camera_button).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        // The camera is requested through ACTION_IMAGE_CAPTURE, with an EXTRA_OUTPUT Uri chosen by
        // the picker.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());

        // The camera app, the host's part, writes the photo where it was asked to.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = App.jpeg("shot.jpg", 0xFFFFFF);
        // The photo bytes are written through the content resolver to the Uri the picker chose,
        // and only then is the OK result delivered.
        try (OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            Files.copy(shot.toPath(), out);
        }
        shot.delete();
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // The photo is expected in external storage, named after the last path segment of the
        // output Uri.
        File photo = new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment());

        // The new photo becomes the whole selection, and the gallery grows from 3 to 4 items,
        // including it.
        assertEquals(Collections.singletonList(App.uri(photo)), ImagePickerActivity.selectedImages);
        assertEquals(4, GalleryFragment.adapter.getCount());
        assertTrue(GalleryFragment.adapter.getPosition(App.uri(photo)) >= 0);
    }
}
