/*
 * Checks three MediaUtils helpers under Robolectric: duration formatting from milliseconds,
 * recursive search for media files by a type name, and recursive folder deletion. The last two run
 * inside a JUnit TemporaryFolder that is removed after each test.
 */
package com.renvario.phototovideomaker;

import com.renvario.phototovideomaker.util.MediaUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void durationsShowHoursOnlyWhenThereAreAny() {
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s, shown with unpadded hours; under an hour
        // the form is two-digit minutes and seconds, so 65000 ms gives 01:05.
        assertEquals("1:02:05", MediaUtils.formatDuration(3725000));
        assertEquals("01:05", MediaUtils.formatDuration(65000));
        assertEquals("12:40", MediaUtils.formatDuration(760000));
    }

    @Test
    public void mediaFilesAreFoundByTypeInSubfolders() throws Exception {
        File root = folder.getRoot();
        new File(root, "sub").mkdir();
        // Two files of each media type, one at the top and one in sub, plus a JPEG, so both
        // recursion and filtering by extension are tested.
        for (String name : new String[]{"a.mp4", "sub/b.mp4", "c.mp3", "sub/d.mp3", "e.jpg"}) {
            assertTrue(new File(root, name).createNewFile());
        }
        List<String> videos = MediaUtils.listMediaFiles(root, "video");
        Collections.sort(videos);
        assertEquals(Arrays.asList(root + "/a.mp4", root + "/sub/b.mp4"), videos);
        // music matches the two mp3 files, and image matches nothing even though e.jpg exists.
        assertEquals(2, MediaUtils.listMediaFiles(root, "music").size());
        assertTrue(MediaUtils.listMediaFiles(root, "image").isEmpty());
    }

    @Test
    public void foldersAreDeletedWithWhatTheyHold() throws Exception {
        File images = folder.newFolder("Images", "nested");
        assertTrue(new File(images, "image_0.jpg").createNewFile());
        // deleteRecursive returns true after removing a folder that holds a nested folder and a
        // file.
        assertTrue(MediaUtils.deleteRecursive(new File(folder.getRoot(), "Images")));
        assertFalse(new File(folder.getRoot(), "Images").exists());
    }
}
