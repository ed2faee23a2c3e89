/*
 * Gathers shared static state and file helpers: public mutable path lists and folder names, a
 * duration formatter used by the video list, a recursive media file finder, JPEG saving under the
 * app's Images folder, and folder creation and deletion. It also has two wrappers that run an
 * ffmpeg executable as a child process and block until the process's output ends.
 */
package com.renvario.phototovideomaker.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

public class MediaUtils {
    public static String appFolderName = "Video Maker";
    /**
     * These lists are shared across the whole process, and nothing in this class clears them.
     */
    public static ArrayList<String> audioPaths = new ArrayList();
    public static String deviceIdKey = "DEVICE_ID";
    /**
     * This path is read once when the class loads, so it reflects the storage path at that moment.
     */
    public static String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    public static String imagesFolder = "Images";
    public static ArrayList<String> imagePaths = new ArrayList();
    private static String logTag = "Utils";
    public static ArrayList<String> musicPaths = new ArrayList();
    public static ArrayList<String> recentPaths = new ArrayList();
    public static ArrayList<String> selectedPaths = new ArrayList();
    public static ArrayList<String> stickerPaths = new ArrayList();
    public static String tempFolder = "temp";
    public static String videosFolder = "Videos";

    /**
     * Splits milliseconds into hours, minutes and seconds and drops any fraction. Hours appear
     * only when they are above zero and are not padded; minutes and seconds always take two
     * digits. For example, 3725000 gives 1:02:05 and 65000 gives 01:05.
     */
    public static String formatDuration(long duration) {
        int hours = (int) (duration / 3600000);
        int minutes = (int) ((duration % 3600000) / 60000);
        int seconds = (int) (((duration % 3600000) % 60000) / 1000);
        StringBuilder stringBuilder = new StringBuilder(64);
        if (hours > 0) {
            stringBuilder.append(hours).append(":");
        }
        if (minutes < 10) {
            stringBuilder.append("0").append(minutes);
        } else {
            stringBuilder.append(minutes);
        }
        stringBuilder.append(":");
        if (seconds < 10) {
            stringBuilder.append("0").append(seconds);
        } else {
            stringBuilder.append(seconds);
        }
        return stringBuilder.toString();
    }

    /**
     * Walks dir depth-first, collecting .mp3 paths when mediaType is "music" and .mp4 paths when
     * it is "video". Any other type yields nothing, extension matching is case-sensitive, and an
     * unreadable or empty directory returns an empty list.
     */
    public static ArrayList<String> listMediaFiles(File dir, String mediaType) {
        ArrayList<String> list_of_mediafiles = new ArrayList();
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    list_of_mediafiles.addAll(listMediaFiles(files[i], mediaType));
                } else if ("music".equals(mediaType)) {
                    if (files[i].getName().endsWith(".mp3")) {
                        list_of_mediafiles.add(files[i].toString());
                    }
                } else if ("video".equals(mediaType) && files[i].getName().endsWith(".mp4")) {
                    list_of_mediafiles.add(files[i].toString());
                }
            }
            // Each call reverses its own list, which already holds its subfolders' reversed lists,
            // so the order inside a subfolder flips again at every parent level; for a folder
            // holding only a.mp4 and then b.mp4, the result is b then a.
            Collections.reverse(list_of_mediafiles);
        }
        return list_of_mediafiles;
    }

    /**
     * Writes bmp as JPEG at quality 90 to Images/image_<index>.jpg under the app folder, replacing
     * any earlier file with that index; failures are printed and not rethrown, so callers get no
     * signal.
     */
    public static void saveBitmap(Bitmap bmp, int index) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/" + appFolderName + "/" + imagesFolder + "/");
        myDir.mkdirs();
        String fname = "image_" + index + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the folder and any missing parents under external storage, and leaves an existing
     * folder as it is.
     */
    public static void createFolder(String folderName) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    // Runs the bundled ffmpeg binary to turn the image sequence into a video with an audio track.
    public static void createSlideshowWithAudio(String imagePath, int second_per_slide, int audioStart, String audioPath, String outputVideoPath) {
        // The input rate 1/second_per_slide shows each image for that many seconds, so 3 gives
        // -framerate 1/3. The output is resampled to 30 fps at 320x240, and the audio is read from
        // audioStart seconds in. -shortest ends the video with the shorter stream.
        String[] command = new String[]{"/data/data/com.renvario.phototovideo/ffmpeg", "-framerate", "1/" + second_per_slide, "-i", imagePath, "-ss", "" + audioStart, "-i", audioPath, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-r", "30", "-vf", "scale=320:240", "-strict", "-2", "-shortest", outputVideoPath};
        Process proc = null;
        try {
            // Merging stderr into stdout and reading to end of stream keeps the pipe from filling,
            // and makes this call block until ffmpeg closes its output.
            proc = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            Log.v(logTag, "---Starting FFMPEG---");
            while (true) {
                String tempOutput = reader.readLine();
                if (tempOutput == null) {
                    break;
                }
                Log.v(logTag, "---" + tempOutput + "---");
            }
            Log.v(logTag, "---Ending FFMPEG---");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // destroy runs after the output ends, and also after a read failure.
        if (proc != null) {
            proc.destroy();
        }
    }

    // Runs the bundled ffmpeg binary to turn the image sequence into a silent video.
    public static void createSlideshow(String imagePath, int second_per_slide, String outputVideoPath) {
        // Uses the same encoding as the audio variant, without the audio input, the start offset,
        // -strict or -shortest.
        String[] command = new String[]{"/data/data/com.renvario.phototovideo/ffmpeg", "-framerate", "1/" + second_per_slide, "-i", imagePath, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-r", "30", "-vf", "scale=320:240", outputVideoPath};
        Process proc = null;
        try {
            proc = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            Log.v(logTag, "---Starting FFMPEG---");
            while (true) {
                String tempOutput = reader.readLine();
                if (tempOutput == null) {
                    break;
                }
                Log.v(logTag, "---" + tempOutput + "---");
            }
            Log.v(logTag, "---Ending FFMPEG---");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (proc != null) {
            proc.destroy();
        }
    }

    /**
     * Deletes the children first, because a directory must be empty to be removed, and then the
     * entry itself. The result reflects only that last delete, so a missing path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            File[] children = fileOrDirectory.listFiles();
            // A null child list means a plain file or an unreadable directory, which is deleted
            // as it is.
            if (children == null) {
                return fileOrDirectory.delete();
            }
            for (File child : children) {
            	if (child.isDirectory()) {
                    deleteRecursive(child);
                } else {
                    child.delete();
                }
            }
        }
        return fileOrDirectory.delete();
    }
}
