/*
 * Tests the video editor screen in Robolectric with native graphics, so decoded bitmaps carry real
 * pixels. The images are the three JPEGs written in setUp, passed in through App.videoMaker. Audio
 * is made with the ffmpeg command-line tool and registered with ShadowMediaPlayer so the editor's
 * MediaPlayer can open it. The tests cover drag reordering, the slideshow preview, adding,
 * playing, pausing and removing audio, seek-bar touches, and the done action, whose output MP4 is
 * inspected with ffprobe. Both ffmpeg and ffprobe must be runnable from the PATH of the machine
 * running the tests.
 */
package com.renvario.phototovideomaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.multiselect.ImagePickerActivity;
import com.renvario.phototovideomaker.util.MediaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoMakerTest {
    private File a, b, c;

    @Before
    public void setUp() throws Exception {
        App.host();
        a = App.jpeg("a.jpg", 0xFF0000);
        b = App.jpeg("b.jpg", 0x00FF00);
        c = App.jpeg("c.jpg", 0x0000FF);
    }

    /**
     * Sends one touch event to view at the centre of over, turning over's screen position into
     * view's local coordinates; a cell at screen x 240 with width 100, in a grid at x 40, gives x
     * = 200 + 50 = 250. No DOWN event is sent first.
     */
    private static void touch(View view, int action, View over) {
        int[] grid = new int[2];
        int[] cell = new int[2];
        view.getLocationOnScreen(grid);
        over.getLocationOnScreen(cell);
        float x = cell[0] - grid[0] + over.getWidth() / 2f;
        float y = cell[1] - grid[1] + over.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void longPressAndMoveSwapsTheImagesInTheGridAndTheSelection() {
        VideoMakerActivity maker = App.videoMaker(a, b, c);
        GridView grid = (GridView) maker.findViewById(R.id.gridview);
        View first = grid.getChildAt(0);
        // The long-click listener is called directly to start a drag on cell 0; a move and a
        // release over cell 2 drop it there.
        grid.getOnItemLongClickListener().onItemLongClick(grid, first, 0, 0);
        touch(grid, MotionEvent.ACTION_MOVE, grid.getChildAt(2));
        touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(2));

        // The drop swaps the two cells instead of shifting them: a and c trade places and b stays
        // in the middle, in both the static selection and the adapter, whose items print as file
        // paths.
        assertEquals(Arrays.asList(App.uri(c), App.uri(b), App.uri(a)), VideoMakerActivity.selectedImageUris);
        assertEquals(c.getPath(), grid.getAdapter().getItem(0).toString());
        assertEquals(a.getPath(), grid.getAdapter().getItem(2).toString());
    }

    @Test
    public void previewPlaysEachImageInTurnThenShowsThePlayIcon() throws Exception {
        VideoMakerActivity maker = App.videoMaker(a, b, c);
        // Opening the time panel and pressing button1 sets radioChoice to 1.
        maker.findViewById(R.id.imgTime).performClick();
        maker.findViewById(R.id.button1).performClick();
        assertEquals(1, maker.radioChoice);

        ImageView preview = (ImageView) maker.findViewById(R.id.imgPreview);
        List<Integer> shown = new ArrayList<>();
        maker.findViewById(R.id.imgPlay).performClick();
        // Each pass samples pixel (10,10) of the preview and records a color only when it differs
        // from the last one recorded, so repeated frames of one image count once; the loop stops
        // when playing turns false.
        App.idleUntil(() -> {
            if (preview.getDrawable() instanceof BitmapDrawable) {
                int color = ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(10, 10) & 0xFFFFFF;
                if (shown.isEmpty() || shown.get(shown.size() - 1) != color) {
                    shown.add(color);
                }
            }
            return !maker.playing;
        });
        // Three distinct colors for three images, the last with a blue channel, the pixel's low
        // byte, above 0xC0.
        assertEquals(3, shown.size());
        assertTrue(Integer.toHexString(shown.get(2)), (shown.get(2) & 0xFF) > 0xC0);
        // After playback the play button shows the play icon again.
        assertEquals(R.drawable.ic_movie_play, shadowOf(((ImageView) maker.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Makes a 10-second 440 Hz sine track with ffmpeg, then registers the same path with
     * ShadowMediaPlayer with a duration of 100000 ms and no preparation delay, so the player
     * reports that length instead of the file's.
     */
    private File addAudio(VideoMakerActivity maker) throws Exception {
        File song = new File(Environment.getExternalStorageDirectory(), "Music/song.mp3");
        song.getParentFile().mkdirs();
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=10", song.getPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(maker, Uri.parse(song.getPath())),
                new ShadowMediaPlayer.MediaInfo(100000, 0));
        pickAudio(maker);
        return song;
    }

    private static void pickAudio(VideoMakerActivity maker) {
        maker.findViewById(R.id.imgMusic).performClick();
        maker.findViewById(R.id.btnAddAudio).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Takes the next started-activity entry off the queue, so later peeks such as the wait for
        // the gallery do not see the picker launch.
        shadowOf(maker).getNextStartedActivity();
        // The host's audio picker answers with the media store's item.
        shadowOf(maker).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/audio/media/1")));
    }

    @Test
    public void audioIsAddedPlayedPausedAndRemoved() throws Exception {
        VideoMakerActivity maker = App.videoMaker(a);
        addAudio(maker);
        // The title is the picked file's name, the add button switches to Remove, and the start
        // bar's maximum is the 100000 ms registered duration.
        assertEquals("song.mp3", ((TextView) maker.findViewById(R.id.audiopathtitle)).getText().toString());
        Button add = (Button) maker.findViewById(R.id.btnAddAudio);
        assertEquals("Remove", add.getText().toString());
        assertEquals(100000, ((SeekBar) maker.findViewById(R.id.seekAudio2)).getMax());

        maker.findViewById(R.id.imgPlayAudio).performClick();
        assertTrue(maker.mediaPlayer.isPlaying());
        ShadowMediaPlayer player = Shadow.extract(maker.mediaPlayer);
        // With the position at 74000 ms, one second of looper time moves it to 75000, which the
        // label shows as 01:15 and the progress bar as 75000.
        player.setCurrentPosition(74000);
        shadowOf(maker.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("01:15", ((TextView) maker.findViewById(R.id.txtDuration)).getText().toString());
        assertEquals(75000, ((SeekBar) maker.findViewById(R.id.seekAudio)).getProgress());
        maker.findViewById(R.id.imgPlayAudio).performClick();
        assertFalse(maker.mediaPlayer.isPlaying());

        // Pressing Remove clears audioPath, restores Add Audio and hides the music bar.
        add.performClick();
        assertEquals(null, maker.audioPath);
        assertEquals("Add Audio", add.getText().toString());
        assertEquals(View.GONE, maker.findViewById(R.id.musicbar).getVisibility());
    }

    @Test
    public void audioThePlayerCannotOpenOrThatIsGoneLeavesNoAudio() throws Exception {
        VideoMakerActivity maker = App.videoMaker(a);
        File song = new File(Environment.getExternalStorageDirectory(), "Music/song.mp3");
        song.getParentFile().mkdirs();
        // An empty file with no registered media info cannot be opened, so picking it gives the
        // failure toast and leaves audioPath null.
        assertTrue(song.createNewFile());
        // With no media info for it, the host's player cannot open the file.
        pickAudio(maker);
        assertEquals("Music load failed...Try Agian !!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, maker.audioPath);
        maker.findViewById(R.id.imgEdit).performClick();

        // The media store still lists a song whose file has gone.
        assertTrue(song.delete());
        // A symlink to a missing file keeps the path listed while File.exists() reports false for
        // it, which gives the not-exist toast.
        Files.createSymbolicLink(song.toPath(), new File(song.getParentFile(), "gone.mp3").toPath());
        pickAudio(maker);
        assertEquals("Music will be not Exist..", ShadowToast.getTextOfLatestToast());
        assertEquals(null, maker.audioPath);
        assertEquals(View.GONE, maker.findViewById(R.id.musicbar).getVisibility());
        // The preview still plays without audio: the button switches to pause, and the test waits
        // until playing ends.
        maker.findViewById(R.id.imgPlay).performClick();
        assertEquals(R.drawable.ic_movie_pause, shadowOf(((ImageView) maker.findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());
        App.idleUntil(() -> !maker.playing);
    }

    @Test
    public void seekBarsFollowTouchesOnlyWhereTheyShould() throws Exception {
        VideoMakerActivity maker = App.videoMaker(a);
        addAudio(maker);
        SeekBar start = (SeekBar) maker.findViewById(R.id.seekAudio2);
        SeekBar progress = (SeekBar) maker.findViewById(R.id.seekAudio);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // While paused, a touch on the start bar is consumed and the player stays at 0.
        assertTrue("paused: the start bar keeps still", start.dispatchTouchEvent(down) && maker.mediaPlayer.getCurrentPosition() == 0);
        maker.mediaPlayer.start();
        start.setProgress(4000);
        start.dispatchTouchEvent(down);
        App.idle();
        // Once playing, a touch seeks the player to the bar's progress of 4000 ms.
        assertEquals("playing: a touch seeks the audio", 4000, maker.mediaPlayer.getCurrentPosition());
        progress.setProgress(100);
        // The progress bar consumes every touch.
        assertTrue("the progress bar swallows every touch", progress.dispatchTouchEvent(down));
    }

    /**
     * Runs ffmpeg with -y to overwrite outputs and with only error logging; stdin is closed at
     * once so it cannot wait for input, stderr is merged into stdout, and the output is read after
     * the process exits.
     */
    private static String ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().close();
        process.waitFor();
        return new String(process.getInputStream().readAllBytes());
    }

    /**
     * Runs ffprobe for the given entries and returns them as key=value lines, one per line,
     * without section wrappers.
     */
    private static String probe(File video, String entries) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1", video.getPath()).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            reader.lines().forEach(line -> out.append(line).append('\n'));
        }
        return out.toString();
    }

    private static File[] videos() {
        File[] videos = new File(Environment.getExternalStorageDirectory(), "Video Maker/Videos").listFiles();
        // listFiles returns null when the folder does not exist; an empty array keeps the length
        // checks simple.
        return videos == null ? new File[0] : videos;
    }

    @Test
    public void doneMakesAnMp4WithAudioAndOpensTheGallery() throws Exception {
        VideoMakerActivity maker = App.videoMaker(a, b);
        addAudio(maker);
        ((SeekBar) maker.findViewById(R.id.seekAudio2)).setProgress(3000);
        // With the audio start bar at 3000 ms, duration option 1 is chosen before done.
        maker.findViewById(R.id.imgTime).performClick();
        maker.findViewById(R.id.button1).performClick();
        maker.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // Waits until the editor starts its next activity, the gallery, which follows the finished
        // encoding.
        App.idleUntil(() -> shadowOf(maker).peekNextStartedActivity() != null);

        MyVideoGallery gallery = App.next(maker, MyVideoGallery.class);
        App.idleUntil(() -> gallery.adapter != null);
        assertEquals(1, gallery.adapter.getCount());
        File images = new File(MediaUtils.externalStoragePath, "Video Maker/Images");
        // After encoding, the Images work folder under MediaUtils.externalStoragePath holds
        // image_2.jpg.
        assertTrue(new File(images, "image_2.jpg").exists());
        File[] videos = videos();
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName(), videos[0].getName().matches("Video_.*\\.mp4"));
        String streams = probe(videos[0], "stream=codec_name,width,height");
        // The video stream is H.264 at 320x240, and an AAC audio stream is present.
        assertTrue(streams, streams.contains("codec_name=h264\nwidth=320\nheight=240"));
        assertTrue(streams, streams.contains("codec_name=aac"));
        double seconds = Double.parseDouble(probe(videos[0], "format=duration").replace("duration=", "").trim());
        // Two images with option 1 give about 3 seconds, within half a second.
        assertEquals(3.0, seconds, 0.5);
    }

    @Test
    public void doneWithoutAudioMakesASilentSlideshowOfTheSetLength() throws Exception {
        VideoMakerActivity maker = App.videoMaker(a, b, c);
        maker.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        App.idleUntil(() -> shadowOf(maker).peekNextStartedActivity() != null);

        File[] videos = videos();
        assertEquals(1, videos.length);
        String streams = probe(videos[0], "stream=codec_name");
        // Without audio, the output holds only an H.264 stream.
        assertEquals("codec_name=h264\n", streams);
        double seconds = Double.parseDouble(probe(videos[0], "format=duration").replace("duration=", "").trim());
        // Three images at the default length setting give about 8 seconds.
        assertEquals(8.0, seconds, 0.5);
    }
}
