/*
 * Runs the editing screen that turns the images chosen in ImagePickerActivity into a slideshow
 * video with optional background music. onCreate copies the picked image list into the static
 * selectedImageUris, builds the views with initViews and fills the draggable grid through
 * initImageGrid; initViews must run first because it hides every panel and wires the buttons. The
 * toolbar buttons route through onClick to switch between three mutually exclusive panels, play or
 * pause audio and the slideshow thread, or pick audio. Picked audio comes back through
 * onActivityResult, which sets audioPath and calls loadAudio to rebuild the shared mediaPlayer.
 * The per-image edit dialog sets frameSavedLayout, which the hide methods then search, and the
 * done menu item pauses playback and starts VideoCreationTask.
 */
package com.renvario.phototovideomaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.adapter.ImageGridAdapter;
import com.renvario.phototovideomaker.adapter.StickerGridAdapter;
import com.renvario.phototovideomaker.view.ControlItemView;
import com.renvario.phototovideomaker.util.AdUtils;
import com.renvario.phototovideomaker.util.MediaUtils;
import com.renvario.phototovideomaker.customdrag.DynamicGridView;
import com.renvario.phototovideomaker.multiselect.ImagePickerActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class VideoMakerActivity extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, InterstitialAdListener {

    /**
     * Created in onCreate with this activity as its listener; onAdLoaded shows it as soon as
     * loading succeeds.
     */
    private InterstitialAd interstitialAd;
    private LinearLayout musicPlayerLayout, imageEditLayout, musicBar;
    LinearLayout slideImageLayout;
    boolean playing = true;
    private SegmentedGroup radioGroup;
    private ImageView musicButton, themeButton, timeButton, editButton, pauseButton;
    ImageView playButton, playAudioButton, previewButton;
    private Button addAudioButton;

    /**
     * View ids that hideImageViews resolves inside frameSavedLayout, so they only match views in
     * the most recently opened edit dialog.
     */
    ArrayList<Integer> imageViewIds = new ArrayList<>();
    /**
     * View ids that hideControlViews resolves inside frameSavedLayout, handled the same way as
     * imageViewIds.
     */
    ArrayList<Integer> controlViewIds = new ArrayList<>();

    /**
     * The same code is sent by pickAudio and matched in onActivityResult, so the two must stay
     * equal.
     */
    private int audioRequestCode = 1;
    /**
     * Starts at 2, matching button2, and onCheckedChanged keeps it in the range 1 to 5.
     */
    int radioChoice = 2;
    /**
     * Non-null means audio is chosen. updateMusicBarVisibility and the imgPlay branch in onClick
     * both decide by this field alone.
     */
    String audioPath;

    /**
     * Starts as an idle player so isPlaying can be called in onClick, onBackPressed and the menu
     * before any audio is loaded; loadAudio replaces it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Created with the activity, so it is bound to the main thread's looper and PlaybackTimerTask
     * runs there.
     */
    private final Handler handler = new Handler();
    private Thread timerThread;
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    TextView durationText;
    SeekBar seekAudio, seekAudio2;
    RelativeLayout frameSavedLayout;
    public int frameCount = 0, stickerCount = 0;
    /**
     * Only its parity matters: it toggles slideshow play and pause when no audio is chosen.
     */
    int clickCount = 0;
    private Toolbar toolbar;
    private TextView audioPathTitle;
    private int duration;
    /**
     * startTimer sets timerState to TimerDefaults.startState and the music button resets it to 0;
     * currentPosition is read once in loadAudio.
     */
    int timerState, currentPosition;
    /**
     * Read from the picker's static list when the activity object is constructed, before onCreate
     * runs.
     */
    ArrayList<Uri> imageUris = ImagePickerActivity.selectedImages;
    DynamicGridView imageGrid;
    ArrayList<Integer> themeIds;
    ArrayList<Integer> stickerIds;

    /**
     * Static and shared: replaced in onCreate and by the request-code-13 result, and read by
     * initImageGrid on every call.
     */
    public static ArrayList<Uri> selectedImageUris = new ArrayList<>();

    TextEntryCallback callbackListener = new TextStickerAdder(this);

    /**
     * Renders a view into a new ARGB_8888 bitmap of its current size, drawing the background
     * drawable first and the view over it. The view must already be laid out, since
     * Bitmap.createBitmap throws for a width or height of zero.
     */
    public static Bitmap captureView(View v) {
        Bitmap returnedBitmap=Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable!=null) {
            bgDrawable.draw(c);
        }else{
            // A fresh ARGB bitmap is already transparent, so with no background drawable the
            // result keeps transparent pixels wherever the view draws nothing.
            c.drawColor(Color.TRANSPARENT);
        }
        v.draw(c);
        return returnedBitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into MediaUtils.appFolderName under external
     * storage and returns the new file's path. A failed write is only printed, so the path is
     * returned and scanned even when the file was not written.
     */
    String saveBitmapToFile(Bitmap bitmap) {
        String s = Environment.getExternalStorageDirectory().toString();
        // Create folder if not present.
        File folder = new File(s +  "/" + MediaUtils.appFolderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The pattern uses a 12-hour clock with no AM/PM field, so morning and evening times
        // collide; the random suffix is what keeps names apart, e.g.
        // "Image-<time>_<day>_<month>_<year>_4821.jpg".
        String timeStamp = new SimpleDateFormat(
                "hh_mm_ss_dd_MM_yyyy").format(new Date());
        // nextInt(10000) yields 0 to 9999, so two saves in the same second can still get the same
        // name and the later one overwrites the file.
        String imgNum = "_" + new Random().nextInt(10000);
        String finalFileName = "Image-" + timeStamp + imgNum + ".jpg";

        File from = new File(folder, finalFileName);

        // try-with-resources closes the stream even when compress or flush throws.
        try (OutputStream fOut = new FileOutputStream(from)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Asks the media scanner to index the new file so gallery apps can find it; no callback is
        // registered.
        MediaScannerConnection.scanFile(this, new String[] { from.getAbsolutePath() },
                null, null);
        return from.toString();
    }

    /**
     * Scales dp by densityDpi / 160 and truncates toward zero: 8 dp at 480 dpi gives 8 × 3 = 24
     * px, and 1.5 dp at 240 dpi gives 2.25, so 2 px.
     */
    static int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        float px = (dp * (density / 160));
        return (int) px;
    }

    // Seeks to the bar's position while audio plays; returns true when nothing is playing.
    boolean toggleSeekPlayback(View v) {
        // The cast requires the view to be a SeekBar; seekTo takes the progress in milliseconds
        // because loadAudio sets the bar's max to the player's duration.
        if (mediaPlayer.isPlaying()) {
            SeekBar seek = (SeekBar) v;
            mediaPlayer.seekTo(seek.getProgress());
        } else {
            return true;
        }
        return false;
    }

    /**
     * Views are looked up only inside frameSavedLayout, so showEditImageDialog must have run
     * first. A ControlItemView gets its controls hidden and a plain ImageView is set GONE; an id
     * that is not found gives null, which fails both instanceof checks and is skipped.
     */
    final void hideControlViews() {
        for (int i = 0; i < controlViewIds.size(); i++) {
            View view = frameSavedLayout.findViewById(controlViewIds.get(i));

            if (view instanceof ControlItemView) {
                ((ControlItemView) view).setControlItemsHidden(true);
            }
            if (view instanceof ImageView) {
                ImageView imgView = (ImageView) view;
                imgView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Same lookup and hiding as hideControlViews, but over imageViewIds.
     */
    final void hideImageViews() {
        for (int i = 0; i < imageViewIds.size(); i++) {
            View view = frameSavedLayout.findViewById(imageViewIds.get(i));

            if (view instanceof ControlItemView) {
                ((ControlItemView) view).setControlItemsHidden(true);
            }
            if (view instanceof ImageView) {
                ImageView imgView = (ImageView) view;
                imgView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds a fresh list on every call; its order is the order of cells in the sticker grid, so a
     * clicked grid position indexes into this list.
     */
    private ArrayList<Integer> getStickerIds() {
        ArrayList<Integer> resIds = new ArrayList<>();
        resIds.add(R.drawable.s0_2);
        resIds.add(R.drawable.s0_3);
        resIds.add(R.drawable.s0_4);
        resIds.add(R.drawable.s0_5);
        resIds.add(R.drawable.s0_6);
        resIds.add(R.drawable.s0_7);
        resIds.add(R.drawable.s0_8);
        resIds.add(R.drawable.s0_9);
        resIds.add(R.drawable.s0_10);
        resIds.add(R.drawable.s0_11);
        resIds.add(R.drawable.s0_12);
        resIds.add(R.drawable.s0_13);
        resIds.add(R.drawable.s0_14);
        resIds.add(R.drawable.s0_15);
        resIds.add(R.drawable.s0_16);
        resIds.add(R.drawable.s0_17);
        resIds.add(R.drawable.s0_18);
        resIds.add(R.drawable.s0_19);
        resIds.add(R.drawable.s0_20);
        resIds.add(R.drawable.s1_1);
        resIds.add(R.drawable.s1_2);
        resIds.add(R.drawable.s1_3);
        resIds.add(R.drawable.s1_4);
        resIds.add(R.drawable.s1_5);
        resIds.add(R.drawable.s1_6);
        resIds.add(R.drawable.s1_8);
        resIds.add(R.drawable.s1_9);
        resIds.add(R.drawable.s2_1);
        resIds.add(R.drawable.s2_2);
        resIds.add(R.drawable.s2_3);
        resIds.add(R.drawable.s2_4);
        resIds.add(R.drawable.s2_5);
        resIds.add(R.drawable.s2_6);
        resIds.add(R.drawable.s2_7);
        resIds.add(R.drawable.s2_8);
        resIds.add(R.drawable.s2_9);
        resIds.add(R.drawable.s2_10);
        resIds.add(R.drawable.s2_11);
        resIds.add(R.drawable.s2_12);
        resIds.add(R.drawable.s2_13);
        resIds.add(R.drawable.s2_14);
        resIds.add(R.drawable.s2_15);
        resIds.add(R.drawable.s2_16);
        resIds.add(R.drawable.s2_17);
        resIds.add(R.drawable.s2_18);
        resIds.add(R.drawable.s2_19);
        resIds.add(R.drawable.s2_20);
        resIds.add(R.drawable.s2_21);
        resIds.add(R.drawable.s2_22);
        resIds.add(R.drawable.s2_23);
        resIds.add(R.drawable.s2_24);
        resIds.add(R.drawable.s2_25);
        resIds.add(R.drawable.s2_26);
        resIds.add(R.drawable.s2_27);
        resIds.add(R.drawable.s2_28);
        resIds.add(R.drawable.s2_29);
        resIds.add(R.drawable.s2_30);
        resIds.add(R.drawable.s3_1);
        resIds.add(R.drawable.s3_2);
        resIds.add(R.drawable.s3_3);
        resIds.add(R.drawable.s3_4);
        resIds.add(R.drawable.s3_5);
        resIds.add(R.drawable.s3_6);
        resIds.add(R.drawable.s3_7);
        resIds.add(R.drawable.s3_8);
        resIds.add(R.drawable.s3_9);
        resIds.add(R.drawable.s3_10);
        resIds.add(R.drawable.s3_11);
        resIds.add(R.drawable.s3_12);
        resIds.add(R.drawable.s3_13);
        resIds.add(R.drawable.s3_14);
        resIds.add(R.drawable.s3_15);
        resIds.add(R.drawable.s3_16);
        resIds.add(R.drawable.s3_17);
        resIds.add(R.drawable.s3_18);
        resIds.add(R.drawable.s3_19);
        resIds.add(R.drawable.s3_20);
        resIds.add(R.drawable.s3_21);
        resIds.add(R.drawable.s3_22);
        resIds.add(R.drawable.s3_23);
        resIds.add(R.drawable.s3_24);
        resIds.add(R.drawable.s3_25);
        resIds.add(R.drawable.s3_26);
        resIds.add(R.drawable.s3_27);
        resIds.add(R.drawable.s3_28);
        resIds.add(R.drawable.s3_29);
        resIds.add(R.drawable.s3_30);
        resIds.add(R.drawable.s4_1);
        resIds.add(R.drawable.s4_2);
        resIds.add(R.drawable.s4_3);
        resIds.add(R.drawable.s4_4);
        resIds.add(R.drawable.s4_5);
        resIds.add(R.drawable.s4_6);
        resIds.add(R.drawable.s4_7);
        resIds.add(R.drawable.s4_8);
        resIds.add(R.drawable.s4_9);
        resIds.add(R.drawable.s4_10);
        resIds.add(R.drawable.s4_11);
        resIds.add(R.drawable.s4_12);
        resIds.add(R.drawable.s4_13);
        resIds.add(R.drawable.s4_14);
        resIds.add(R.drawable.s4_15);
        resIds.add(R.drawable.s4_16);
        resIds.add(R.drawable.s4_17);
        resIds.add(R.drawable.s4_18);
        resIds.add(R.drawable.s4_19);
        resIds.add(R.drawable.s4_20);
        resIds.add(R.drawable.s4_21);
        resIds.add(R.drawable.s4_22);
        resIds.add(R.drawable.s4_23);
        resIds.add(R.drawable.s4_24);
        resIds.add(R.drawable.s4_25);
        resIds.add(R.drawable.s4_26);
        resIds.add(R.drawable.s4_27);
        resIds.add(R.drawable.s4_28);
        resIds.add(R.drawable.s4_29);
        resIds.add(R.drawable.s4_30);
        resIds.add(R.drawable.s5_1);
        resIds.add(R.drawable.s5_2);
        resIds.add(R.drawable.s5_3);
        resIds.add(R.drawable.s5_4);
        resIds.add(R.drawable.s5_5);
        resIds.add(R.drawable.s5_6);
        resIds.add(R.drawable.s5_7);
        resIds.add(R.drawable.s5_8);
        resIds.add(R.drawable.s5_9);
        resIds.add(R.drawable.s5_10);
        resIds.add(R.drawable.s5_11);
        resIds.add(R.drawable.s5_12);
        resIds.add(R.drawable.s5_13);
        resIds.add(R.drawable.s5_14);
        resIds.add(R.drawable.s5_15);
        resIds.add(R.drawable.s5_16);
        resIds.add(R.drawable.s5_17);
        resIds.add(R.drawable.s5_18);
        resIds.add(R.drawable.s5_19);
        resIds.add(R.drawable.s5_20);
        resIds.add(R.drawable.s5_21);
        resIds.add(R.drawable.s5_22);
        resIds.add(R.drawable.s5_23);
        resIds.add(R.drawable.s5_24);
        resIds.add(R.drawable.s5_25);
        resIds.add(R.drawable.s5_26);
        resIds.add(R.drawable.s5_27);
        resIds.add(R.drawable.s5_28);
        resIds.add(R.drawable.s5_29);
        resIds.add(R.drawable.s5_30);
        resIds.add(R.drawable.l2);
        resIds.add(R.drawable.l3);
        resIds.add(R.drawable.l4);
        resIds.add(R.drawable.l5);
        resIds.add(R.drawable.l6);
        resIds.add(R.drawable.l7);
        resIds.add(R.drawable.l8);
        resIds.add(R.drawable.l9);
        resIds.add(R.drawable.l14);
        resIds.add(R.drawable.l15);
        resIds.add(R.drawable.l16);
        resIds.add(R.drawable.l17);
        resIds.add(R.drawable.l18);
        resIds.add(R.drawable.l19);
        resIds.add(R.drawable.l20);
        resIds.add(R.drawable.l21);
        resIds.add(R.drawable.l22);
        resIds.add(R.drawable.l23);
        resIds.add(R.drawable.l24);
        resIds.add(R.drawable.l25);
        resIds.add(R.drawable.l26);
        resIds.add(R.drawable.l27);
        resIds.add(R.drawable.l28);
        resIds.add(R.drawable.l29);
        return resIds;
    }

    /**
     * Builds a fresh list of frame drawables on every call, twenty numbered frames followed by the
     * s_frame set, in the order they are added.
     */
    final ArrayList<Integer> getFrameIds() {
        ArrayList<Integer> frameIds = new ArrayList<>();
        frameIds.add(R.drawable.frame1);
        frameIds.add(R.drawable.frame2);
        frameIds.add(R.drawable.frame3);
        frameIds.add(R.drawable.frame4);
        frameIds.add(R.drawable.frame5);
        frameIds.add(R.drawable.frame6);
        frameIds.add(R.drawable.frame7);
        frameIds.add(R.drawable.frame8);
        frameIds.add(R.drawable.frame9);
        frameIds.add(R.drawable.frame10);
        frameIds.add(R.drawable.frame11);
        frameIds.add(R.drawable.frame12);
        frameIds.add(R.drawable.frame13);
        frameIds.add(R.drawable.frame14);
        frameIds.add(R.drawable.frame15);
        frameIds.add(R.drawable.frame16);
        frameIds.add(R.drawable.frame17);
        frameIds.add(R.drawable.frame18);
        frameIds.add(R.drawable.frame19);
        frameIds.add(R.drawable.frame20);
        frameIds.add(R.drawable.s_frame_1);
        frameIds.add(R.drawable.s_frame_2);
        frameIds.add(R.drawable.s_frame_3);
        frameIds.add(R.drawable.s_frame_4);
        frameIds.add(R.drawable.s_frame_5);
        frameIds.add(R.drawable.s_frame_6);
        frameIds.add(R.drawable.s_frame_7);
        frameIds.add(R.drawable.s_frame_8);
        frameIds.add(R.drawable.s_frame_9);
        frameIds.add(R.drawable.s_frame_10);
        frameIds.add(R.drawable.s_frame_11);
        frameIds.add(R.drawable.s_frame_12);
        frameIds.add(R.drawable.s_frame_13);
        frameIds.add(R.drawable.s_frame_14);
        return frameIds;
    }

    /**
     * Resolves a MediaStore content Uri to a file path by reading the DATA column of the first
     * row. loadInBackground runs synchronously on the calling thread here, and the cursor is
     * closed before the value is returned.
     */
    public String getPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Audio.Media.DATA};
        CursorLoader loader = new CursorLoader(getApplicationContext(), contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Opens a titleless sticker picker sized to 93% of the screen in each dimension, e.g. a 1080
     * px width gives 1080 − 75.6 = 1004 px after truncation.
     */
    public void showStickerDialog(final Activity activity) {
        final Dialog stickerDialog = new Dialog(activity);
        stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stickerDialog.setContentView(R.layout.dialog_sticker);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(stickerDialog.getWindow().getAttributes());
        lp.width = (int) (width - 0.07 * width);
        lp.height = (int) (height - 0.07 * height);
        stickerDialog.getWindow().setAttributes(lp);
        GridView gridSticker = (GridView) stickerDialog.findViewById(R.id.grid_sticker);
        // Stored in the field as well as passed to the adapter, so code holding this activity sees
        // the same list the grid shows.
        stickerIds = getStickerIds();
        gridSticker.setAdapter(new StickerGridAdapter(activity, this.stickerIds));
        gridSticker.setOnItemClickListener(new StickerItemClickListener(this, stickerDialog));
        stickerDialog.setOnKeyListener(new DialogBackKeyListener(this, stickerDialog));
        stickerDialog.show();
    }

    /**
     * Opens a full-screen translucent editor for one image. It cannot be cancelled by outside
     * taps, so closing goes through the cancel button, the done button or the key listener. Each
     * call replaces frameSavedLayout, which later hide calls depend on.
     */
    public void showEditImageDialog(final Activity activity, Uri imageUri, final int pos) {
        final Dialog editDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setCancelable(false);
        editDialog.setContentView(R.layout.dialog_editimage);
        final ImageView imagePreview = (ImageView) editDialog.findViewById(R.id.imgEditPrievr);
        final ImageView setFrameImage = (ImageView) editDialog.findViewById(R.id.imgSetFrame);
        ImageView btnDone = (ImageView) editDialog.findViewById(R.id.btnDone);
        ImageView btnCancel = (ImageView) editDialog.findViewById(R.id.btnCancle);
        final ImageView btnSticker = (ImageView) editDialog.findViewById(R.id.btnSticker);
        ImageView btnText = (ImageView) editDialog.findViewById(R.id.btnText);
        final ImageView btnFrame = (ImageView) editDialog.findViewById(R.id.btnFrame);
        frameSavedLayout = (RelativeLayout) editDialog.findViewById(R.id.frameSavedLayout);
        // The Uri's string form is decoded as a file path; decodeFile returns null when nothing
        // can be decoded there, which leaves the preview empty.
        imagePreview.setImageBitmap(BitmapFactory.decodeFile(imageUri.toString()));
        LinearLayout llADS = (LinearLayout) editDialog.findViewById(R.id.llAds);
        // The banner area is shown and an ad is requested only when AdUtils.shouldShowAds allows
        // it; otherwise the whole block is removed from layout.
        if (AdUtils.shouldShowAds(this)) {
            llADS.setVisibility(LinearLayout.VISIBLE);
            AdView mAdView = (AdView) editDialog.findViewById(R.id.adView);
            mAdView.loadAd(new AdRequest.Builder().build());
        } else {
            llADS.setVisibility(LinearLayout.GONE);
        }
        btnFrame.setOnClickListener(new FrameDialogClickListener(this, activity, setFrameImage));
        // The done handler receives the image Uri, its grid position and the dialog so it can act
        // on that image and close the dialog.
        btnDone.setOnClickListener(new SaveImageClickListener(this, imageUri, pos, editDialog));
        editDialog.setOnKeyListener(new DialogKeyListener(this, editDialog));
        btnSticker.setOnClickListener(new ActionClickListener(this));
        btnCancel.setOnClickListener(new DismissClickListener(this, editDialog));
        btnText.setOnClickListener(new TextDialogClickListener(this));
        editDialog.show();
    }

    /**
     * Releases the current player before creating a new one for the path, then sets both seek
     * bars' max to the duration in milliseconds. addAudioButton must already be set by initViews,
     * and its text becomes "Remove" so the next press of that button clears the audio.
     */
    public void loadAudio(String path) {
        try {
            mediaPlayer.release();
            // create returns null when the source cannot be prepared; the next getDuration call
            // then throws, which sends control to the catch block.
            mediaPlayer = MediaPlayer.create(this, Uri.parse(path));
            seekAudio = (SeekBar) findViewById(R.id.seekAudio);
            seekAudio2 = (SeekBar) findViewById(R.id.seekAudio2);
            audioPathTitle = (TextView) findViewById(R.id.audiopathtitle);
            Typeface tf = Typeface.createFromAsset(getAssets(), "font/Jura-Bold.ttf");
            audioPathTitle.setTypeface(tf);
            durationText = (TextView) findViewById(R.id.txtDuration);
            seekAudio.setMax(mediaPlayer.getDuration());
            seekAudio2.setMax(mediaPlayer.getDuration());
            duration = mediaPlayer.getDuration();
            currentPosition = mediaPlayer.getCurrentPosition();
            addAudioButton.setText("Remove");
            seekAudio.setOnTouchListener(new VideoTouchConsumer(this));
            seekAudio2.setOnTouchListener(new VideoTouchListener(this));
            audioPathTitle.setText(new File(path).getName());
        } catch (Exception e) {
            e.printStackTrace();
            // create gives null for a source it cannot play; a fresh idle player takes the place
            // of either, as at the start.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            Toast.makeText(getApplicationContext(), "Music load failed...Try Agian !!", Toast.LENGTH_SHORT).show();
            // Clearing audioPath makes updateMusicBarVisibility in onActivityResult hide the music
            // bar after a failed load.
            audioPath = null;
            audioPathTitle.setText("");
        }
    }

    /**
     * Looks up the controls once, applies the bundled font, and hides all three panels and the
     * music bar. The pause button is INVISIBLE rather than GONE, so it keeps its space in the
     * layout.
     */
    public void initViews() {
        musicButton = (ImageView) findViewById(R.id.imgMusic);
        themeButton = (ImageView) findViewById(R.id.imgTheme);
        timeButton = (ImageView) findViewById(R.id.imgTime);
        editButton = (ImageView) findViewById(R.id.imgEdit);
        playButton = (ImageView) findViewById(R.id.imgPlay);
        pauseButton = (ImageView) findViewById(R.id.imgPause);
        previewButton = (ImageView) findViewById(R.id.imgPreview);
        playAudioButton = (ImageView) findViewById(R.id.imgPlayAudio);

        radioGroup = (SegmentedGroup) findViewById(R.id.radioGroup);
        imageEditLayout = (LinearLayout) findViewById(R.id.llImageEdit);
        musicPlayerLayout = (LinearLayout) findViewById(R.id.llMusicPlayer);
        slideImageLayout = (LinearLayout) findViewById(R.id.llSlideImage);

        musicBar = (LinearLayout) findViewById(R.id.musicbar);
        addAudioButton = (Button) findViewById(R.id.btnAddAudio);

        TextView txtStatus = (TextView) findViewById(R.id.txtStatus);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/Jura-Bold.ttf");
        addAudioButton.setTypeface(tf);
        txtStatus.setTypeface(tf);
        imageEditLayout.setVisibility(View.GONE);
        musicPlayerLayout.setVisibility(View.GONE);
        slideImageLayout.setVisibility(View.GONE);
        musicBar.setVisibility(View.GONE);
        pauseButton.setVisibility(View.INVISIBLE);

        //Button Click Events
        musicButton.setOnClickListener(this);
        themeButton.setOnClickListener(this);
        timeButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        addAudioButton.setOnClickListener(this);

        pauseButton.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        playAudioButton.setOnClickListener(new PlayPauseListener(this));

    }

    /**
     * Sets a new adapter on every call, so the grid always reflects the current static
     * selectedImageUris list.
     */
    public void initImageGrid() {
        imageGrid = (DynamicGridView) findViewById(R.id.gridview);
        imageGrid.setAdapter(new ImageGridAdapter(this, selectedImageUris, 3));
        System.out.println("DD-" + selectedImageUris);
        System.out.println("DD-" + selectedImageUris.size());
        // Drag, long-click and item-click handlers each receive this activity to act on the grid
        // and its images.
        imageGrid.setOnDragListener(new DragListener(this));
        imageGrid.setOnItemLongClickListener(new VideoLongClickListener(this));
        imageGrid.setOnItemClickListener(new GridItemClickListener(this));
    }


    /**
     * Each show method makes one panel visible and hides the other two, so exactly one panel shows
     * after any of them runs.
     */
    public void showMusicPlayer() {
        musicPlayerLayout.setVisibility(View.VISIBLE);
        imageEditLayout.setVisibility(View.GONE);
        slideImageLayout.setVisibility(View.GONE);
        updateMusicBarVisibility();
    }

    public void showImageEdit() {
        imageEditLayout.setVisibility(View.VISIBLE);
        musicPlayerLayout.setVisibility(View.GONE);
        slideImageLayout.setVisibility(View.GONE);
        initImageGrid();
    }

    public void showSlideImage() {
        slideImageLayout.setVisibility(View.VISIBLE);
        musicPlayerLayout.setVisibility(View.GONE);
        imageEditLayout.setVisibility(View.GONE);
    }

    /**
     * The music bar depends only on whether audioPath is set, not on whether the player is
     * playing.
     */
    public void updateMusicBarVisibility() {
        if (audioPath != null) {
            musicBar.setVisibility(View.VISIBLE);
        } else {
            musicBar.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the system audio picker; its result returns to onActivityResult under
     * audioRequestCode.
     */
    public void pickAudio() {
        Intent mintent = new Intent(
                Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(mintent, audioRequestCode);
    }

    /**
     * Copies the position in milliseconds to the seek bar and, while audio plays, posts
     * PlaybackTimerTask again after 1000 ms, so updates repeat each second and the chain stops
     * once the player is no longer playing.
     */
    public void updateSeekProgress() {
        seekAudio.setProgress(mediaPlayer.getCurrentPosition());
        if (mediaPlayer.isPlaying()) {
            handler.postDelayed(new PlaybackTimerTask(this), 1000);
        } else {
            mediaPlayer.pause();
        }
    }

    /**
     * Each call starts a new SlideshowThread; timerState is reset before start so the new thread
     * begins from TimerDefaults.startState.
     */
    public void startTimer() {
        Log.i("TIMER", "START");
        timerState = TimerDefaults.startState;
        timerThread = new SlideshowThread(this);
        timerThread.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 13) {
                // The "image_uris" extra replaces the static list outright and may be null.
                selectedImageUris = data.getParcelableArrayListExtra("image_uris");
                if (selectedImageUris != null) {
                    System.out.println("DD-" + selectedImageUris);
                }
            } else if (requestCode == audioRequestCode) {
                Log.d("Switch Audio Case", "Start");
                // The chosen content Uri is turned into a file path so it can be checked on disk
                // and named in the title.
                audioPath = getPathFromUri(data.getData());
                Log.d("File Audio--" + audioPath, "Select File" + audioPath);
                Log.d("Activity Audio select", "Start");
                // File.exists only checks the resolved path. The music bar is shown afterwards
                // only when the audio was loaded.
                File fileSel = new File(audioPath);

                if (fileSel.exists()) {
                    loadAudio(audioPath);
                } else {
                    Toast.makeText(getApplicationContext(), "Music will be not Exist..",
                            Toast.LENGTH_SHORT).show();
                    audioPath = null;
                }
                // Runs after either branch, so the bar matches whatever audioPath ended up as.
                updateMusicBarVisibility();
            }
        }
    }

    @Override
    public void onAdClicked(Ad arg0) {

    }

    @Override
    public void onAdLoaded(Ad arg0) {
        // Shows the interstitial as soon as it has loaded.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playAudioButton.setImageResource(R.drawable.ic_movie_play);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Maps the five segment ids to 1 to 5; any other id leaves radioChoice unchanged.
        switch (checkedId) {
            case R.id.button1:
                radioChoice = 1;
                break;

            case R.id.button2:
                radioChoice = 2;
                break;

            case R.id.button3:
                radioChoice = 3;
                break;

            case R.id.button4:
                radioChoice = 4;
                break;

            case R.id.button5:
                radioChoice = 5;
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imgMusic:
                // Resets timerState before switching to the music panel.
                timerState = 0;
                showMusicPlayer();
                break;

            case R.id.imgEdit:
                // Leaving for the edit or time panel pauses the audio and resets the audio play
                // icon.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playAudioButton.setImageResource(R.drawable.ic_movie_play);
                }
                showImageEdit();
                break;

            case R.id.imgPlay:

                // With audio chosen, the player's own state decides the toggle; starting also
                // starts a new slideshow thread and the once-a-second seek updates.
                if (audioPath != null) {
                    if (mediaPlayer.isPlaying()) {
                        playing = false;
                        playButton.setImageResource(R.drawable.ic_movie_play);
                        playAudioButton.setImageResource(R.drawable.ic_movie_play);
                        seekAudio.setProgress(mediaPlayer.getCurrentPosition());
                        mediaPlayer.pause();
                    } else {
                        playing = true;
                        startTimer();
                        mediaPlayer.start();
                        playButton.setImageResource(R.drawable.ic_movie_pause);
                        playAudioButton.setImageResource(R.drawable.ic_movie_pause);
                        updateSeekProgress();
                    }
                } else {

                    // Without audio, parity stands in for state: the first click makes clickCount
                    // 1 (odd) and starts the slideshow, and the second makes it 2 (even) and sets
                    // playing to false.
                    clickCount = clickCount + 1;
                    if (clickCount % 2 == 0) {
                        playing = false;
                        playButton.setImageResource(R.drawable.ic_movie_play);
                    } else {
                        playing = true;
                        startTimer();
                        playButton.setImageResource(R.drawable.ic_movie_pause);
                    }

                }
                break;

            case R.id.btnAddAudio:
                // When audio is loaded the button acts as Remove: it clears audioPath and pauses
                // the player but does not release it.
                if (audioPath != null) {

                    audioPath = null;
                    musicBar.setVisibility(View.GONE);
                    addAudioButton.setText("Add Audio");
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                } else {
                    pickAudio();
                }
                break;

            case R.id.imgTime:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playAudioButton.setImageResource(R.drawable.ic_movie_play);
                }
                showSlideImage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews hides every panel, so the edit panel is made visible after it. The image list
        // is copied before initImageGrid reads it, and get(0) requires at least one picked image.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_maker);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        selectedImageUris = ImagePickerActivity.selectedImages;
        initViews();
        imageEditLayout.setVisibility(View.VISIBLE);
        initImageGrid();
        previewButton.setImageURI(selectedImageUris.get(0));
        // The interstitial uses the id from resources and shows itself in onAdLoaded once loading
        // completes.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_facebook));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onError(Ad arg0, AdError arg1) {

    }

    @Override
    public void onInterstitialDismissed(Ad arg0) {

    }

    @Override
    public void onInterstitialDisplayed(Ad arg0) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pauses audio and finishes the activity, and done starts video creation; both
        // branches report the item as handled.
        boolean processed = true;
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            finish();
        } else if (id == R.id.action_done) {

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // Playback is paused before rendering starts. VideoCreationTask takes no string
            // arguments.
            new VideoCreationTask(this).execute();
        } else {
            // If we did not handle it, let Activity handle it.
            processed = super.onOptionsItemSelected(item);
        }

        return processed;
    }

}
