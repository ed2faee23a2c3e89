/*
 * Tests the saved-video gallery screen, which lists the files in Video Maker/Videos under external
 * storage. MediaScannerConnection.scanFile is replaced through a Robolectric shadow that records
 * the path and answers with a fixed content Uri, so sharing can be checked end to end. Each test
 * creates empty .mp4 files, opens the gallery from the home screen and waits until its adapter is
 * set or the no-video text is shown. Rows are then driven through fresh adapter views and the
 * delete dialog.
 */
package com.renvario.phototovideomaker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvario.phototovideo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyVideoGalleryTest.HostMediaScanner.class)
public class MyVideoGalleryTest {
    /**
     * The host's media scanner: it scans the file and answers with the file's content Uri.
     */
    @Implements(MediaScannerConnection.class)
    public static class HostMediaScanner {
        /**
         * Path of the latest scan request, read back by the share test.
         */
        static String scanned;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            // Only the first path is recorded and reported; the callback receives a fixed content
            // Uri, which the share intent is expected to carry.
            scanned = paths[0];
            // With a null callback only the path is recorded.
            if (callback != null) {
                callback.onScanCompleted(paths[0], Uri.parse("content://media/external/video/media/7"));
            }
        }
    }

    private File videos;

    @Before
    public void setUp() {
        App.host();
        // The folder the gallery reads from, under the emulated external storage.
        videos = new File(Environment.getExternalStorageDirectory(), "Video Maker/Videos");
    }

    private MyVideoGallery gallery() throws Exception {
        MainActivity home = App.home();
        home.findViewById(R.id.llMyVideo).performClick();
        MyVideoGallery gallery = App.next(home, MyVideoGallery.class);
        // Loading finishes asynchronously, so the wait ends on either outcome: an adapter when
        // files exist, or the visible no-video text when none do.
        App.idleUntil(() -> gallery.adapter != null || gallery.noVideoText.getVisibility() == View.VISIBLE);
        return gallery;
    }

    private File video(String name) throws Exception {
        // The folder may not exist yet; createNewFile makes an empty file and returns false,
        // failing the test, if the name is already taken.
        videos.mkdirs();
        File file = new File(videos, name);
        assertTrue(file.createNewFile());
        return file;
    }

    private static View row(MyVideoGallery gallery, int position) {
        ListView list = (ListView) gallery.findViewById(R.id.lstList);
        // Builds a fresh row view from the adapter instead of reading a laid-out child, so rows
        // can be inspected without a layout pass.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void noVideosShowTheEmptyState() throws Exception {
        MyVideoGallery gallery = gallery();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.novideoimg).getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.novideotext).getVisibility());
        // In the empty state the list is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.lstList).getVisibility());

        // Loaded again once a video is there, the list shows it.
        video("Video_1.mp4");
        // A new LoadVideosTask is run by hand to reload the list; the screen is not reopened.
        new LoadVideosTask(gallery).execute();
        App.idleUntil(() -> gallery.adapter != null);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.lstList).getVisibility());
    }

    @Test
    public void videosAreListedPlayedAndShared() throws Exception {
        File first = video("Video_1.mp4");
        File second = video("Video_2.mp4");
        MyVideoGallery gallery = gallery();
        ListView list = (ListView) gallery.findViewById(R.id.lstList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.novideotext).getVisibility());
        String shownName = ((TextView) row(gallery, 0).findViewById(R.id.txtTitle)).getText().toString();
        File shown = new File(videos, shownName);
        // Row order is not fixed, so row 0 may show either file.
        assertTrue(shownName, shown.equals(first) || shown.equals(second));

        list.performItemClick(row(gallery, 0), 0, 0);
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Tapping a row plays it with a file Uri and the video/mp4 type.
        assertEquals(Uri.fromFile(shown), play.getData());
        assertEquals("video/mp4", play.getType());

        row(gallery, 0).findViewById(R.id.imgShare).performClick();
        // Sharing first scans the file, then sends the content Uri the scan returned, wrapped in a
        // chooser.
        assertEquals(shown.getPath(), HostMediaScanner.scanned);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://media/external/video/media/7"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Delete opens a confirmation dialog; the chosen button is clicked and pending work is run
     * before the adapter is checked.
     */
    private static void delete(MyVideoGallery gallery, int answer) {
        row(gallery, 0).findViewById(R.id.imgDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(answer).performClick();
        App.idle();
    }

    @Test
    public void deleteAsksFirstAndTheLastOneLeavesNoVideoFound() throws Exception {
        File first = video("Video_1.mp4");
        File second = video("Video_2.mp4");
        MyVideoGallery gallery = gallery();

        // Declining removes nothing.
        delete(gallery, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, gallery.adapter.getCount());
        assertTrue(first.exists() && second.exists());

        delete(gallery, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, gallery.adapter.getCount());
        // Exactly one of the two files is gone, and no toast appears while a video remains.
        assertTrue(first.exists() ^ second.exists());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        delete(gallery, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, gallery.adapter.getCount());
        assertFalse(first.exists() || second.exists());
        // Deleting the last video shows the No Video Found toast.
        assertEquals("No Video Found..", ShadowToast.getTextOfLatestToast());
    }
}
