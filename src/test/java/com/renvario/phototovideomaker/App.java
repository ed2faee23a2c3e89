package com.renvario.phototovideomaker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.GridView;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.host.MediaStoreProvider;
import com.renvario.phototovideomaker.multiselect.GalleryFragment;
import com.renvario.phototovideomaker.multiselect.ImagePickerActivity;
import com.renvario.phototovideomaker.util.MediaUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app from its start as a person would, with the host's part that a device gives.
 */
final class App {
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The host's part: the media store, and a fresh process's state for the app's statics.
     */
    static void host() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaUtils.externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        MainActivity.selectedUris.clear();
        ImagePickerActivity.selectedImages.clear();
        VideoMakerActivity.selectedImageUris = new ArrayList<>();
        GalleryFragment.adapter = null;
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    static MainActivity home(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        StartMainActivity start = Robolectric.buildActivity(StartMainActivity.class).setup().visible().get();
        start.findViewById(R.id.imgstart).performClick();
        return next(start, MainActivity.class);
    }

    static ImagePickerActivity picker() {
        MainActivity home = home(PERMISSIONS);
        home.findViewById(R.id.llOpenVideo).performClick();
        ImagePickerActivity picker = next(home, ImagePickerActivity.class);
        idle();
        return picker;
    }

    /**
     * Taps the gallery cell that shows the image.
     */
    static void tap(ImagePickerActivity picker, File image) {
        int position = GalleryFragment.adapter.getPosition(uri(image));
        assertTrue(image + " is in the gallery", position >= 0);
        GridView grid = (GridView) picker.findViewById(R.id.gallery_grid);
        grid.performItemClick(null, position, position);
    }

    /**
     * Picks the images in the picker, in order, and opens the video maker with them.
     */
    static VideoMakerActivity videoMaker(File... images) {
        ImagePickerActivity picker = picker();
        for (File image : images) {
            tap(picker, image);
        }
        picker.findViewById(R.id.done_button).performClick();
        VideoMakerActivity maker = next(picker, VideoMakerActivity.class);
        idle();
        return maker;
    }

    /**
     * A JPEG of one colour on external storage, as a camera or download would leave it.
     */
    static File jpeg(String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * How the media store and the picker name an image: by its plain path.
     */
    static Uri uri(File image) {
        return Uri.parse(image.getPath());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper and the app's own threads run until the condition holds.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertTrue("condition reached in time", condition.getAsBoolean());
    }
}
