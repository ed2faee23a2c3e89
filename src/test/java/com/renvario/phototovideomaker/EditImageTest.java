/*
 * Robolectric tests, with native graphics, of the video maker's image edit dialog. setUp picks a
 * red image and a green image and opens the edit dialog on the second, green one. Each test then
 * drives frames, stickers, text, the ad banner or cancel through real clicks and touches. The
 * first test decodes the saved JPEG and checks the picture, frame, sticker and text by pixel, and
 * checks that the remove icon was left out.
 */
package com.renvario.phototovideomaker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {
    private VideoMakerActivity maker;
    private File a, b;
    /**
     * The edit dialog for image 1, the green one.
     */
    private Dialog edit;

    @Before
    public void setUp() throws Exception {
        App.host();
        a = App.jpeg("a.jpg", 0xFF0000);
        b = App.jpeg("b.jpg", 0x00FF00);
        maker = App.videoMaker(a, b);
        GridView grid = (GridView) maker.findViewById(R.id.gridview);
        // Position 1 is b, so the dialog edits the green image, and Done replaces b's Uri in the
        // static list.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        App.idle();
        edit = ShadowDialog.getLatestDialog();
    }

    /**
     * Opens a chooser dialog with the button, taps one cell of its grid, and checks that the pick
     * closed the chooser.
     */
    private static Dialog tapInGrid(Dialog dialog, int button, int gridId, int position) {
        dialog.findViewById(button).performClick();
        App.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((GridView) picker.findViewById(gridId)).performItemClick(null, position, position);
        App.idle();
        assertFalse(picker.isShowing());
        return picker;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are equal and the meta state is 0; dispatchTouchEvent
        // runs the view's touch listener as a real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * One move of (dx, dy) from (10, 10) goes past the touch slop for the distances these tests
     * use. StickerTouchListener therefore translates the view by exactly (dx, dy), and the up does
     * not click.
     */
    private static void drag(View view, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy);
        touch(view, MotionEvent.ACTION_UP, 10 + dx, 10 + dy);
    }

    /**
     * Types the text, picks a colour on the picker's hue bar, picks the font, and adds the text.
     */
    private TextView addText(String text, int fontPosition) {
        edit.findViewById(R.id.btnText).performClick();
        App.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_new_text_dialog)).setText(text);
        dialog.findViewById(R.id.color).performClick();
        App.idle();
        // The colour picker is the newest dialog. A touch at the middle of its hue bar picks a
        // middle hue, which the first test expects to be near 180 degrees.
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        View hue = colours.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        touch(hue, MotionEvent.ACTION_DOWN, hue.getWidth() / 2f, hue.getHeight() / 2f);
        touch(hue, MotionEvent.ACTION_UP, hue.getWidth() / 2f, hue.getHeight() / 2f);
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();

        // Fetched again after the colour dialog closes; the text is checked to show that the typed
        // value survived the colour pick.
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((EditText) dialog.findViewById(R.id.edit_new_text_dialog)).getText().toString());
        ((Spinner) dialog.findViewById(R.id.font)).setSelection(fontPosition);
        App.idle();
        dialog.findViewById(R.id.done_text).performClick();
        App.idle();
        ViewGroup layout = (ViewGroup) edit.findViewById(R.id.frameSavedLayout);
        // The added text sits in the last child of the saved layout, as the first child of its
        // container.
        ViewGroup sticker = (ViewGroup) layout.getChildAt(layout.getChildCount() - 1);
        return (TextView) sticker.getChildAt(0);
    }

    /**
     * Hue in degrees, from 0 to 360, from Android's HSV conversion.
     */
    private static float hue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }

    /**
     * Each channel may be off by up to 39, which absorbs JPEG loss: pure green (0, 255, 0) matches
     * (20, 230, 10).
     */
    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    @Test
    public void frameStickerAndTextAreSavedInPlaceOfTheImage() {
        ImageView picture = (ImageView) edit.findViewById(R.id.imgEditPrievr);
        assertTrue(near(Color.GREEN, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(5, 5)));

        tapInGrid(edit, R.id.btnFrame, R.id.gridFrame, 2);
        ImageView frame = (ImageView) edit.findViewById(R.id.imgSetFrame);
        assertNotNull(frame.getDrawable());

        tapInGrid(edit, R.id.btnSticker, R.id.grid_sticker, 0);
        RelativeLayout layout = (RelativeLayout) edit.findViewById(R.id.frameSavedLayout);
        // The layout holds two children before any sticker is added, so the first sticker is child
        // 2.
        StickerView sticker = (StickerView) layout.getChildAt(2);
        App.idle();
        // The sticker started at translation 0, so a drag of (100, 120) leaves its translation at
        // exactly that.
        drag(sticker, 100, 120);
        assertEquals(100, sticker.getTranslationX(), 0.1);
        assertEquals(120, sticker.getTranslationY(), 0.1);

        TextView text = addText("Hi", 1);
        assertEquals("Hi", text.getText().toString());
        assertEquals(180, hue(text.getCurrentTextColor()), 10);
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        App.idle();

        edit.findViewById(R.id.btnDone).performClick();
        App.idle();
        assertFalse(edit.isShowing());
        // Done writes a new JPEG and puts its Uri in place of b's at index 1. a's entry stays as
        // it was, and the grid's adapter shows the new Uri.
        Uri saved = VideoMakerActivity.selectedImageUris.get(1);
        assertTrue(saved.getPath(), saved.getPath().matches(".*/Video Maker/Image-.*\\.jpg"));
        assertEquals(a.getPath(), VideoMakerActivity.selectedImageUris.get(0).getPath());
        assertEquals(saved.toString(), ((GridView) maker.findViewById(R.id.gridview)).getAdapter().getItem(1).toString());

        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        Bitmap frameArt = BitmapFactory.decodeResource(maker.getResources(), R.drawable.frame3);
        Bitmap stickerArt = BitmapFactory.decodeResource(maker.getResources(), R.drawable.s0_2);
        assertTrue("picture", near(Color.GREEN, jpeg.getPixel(150, 250)));
        assertTrue("frame", near(frameArt.getPixel(0, 32), jpeg.getPixel(3, 150)));
        // 12dp equals StickerView's padding, half of its 24dp icon. centre is that padding plus
        // half the art's width, used on both axes, so the probe lands on the middle of the sticker
        // art after the (100, 120) drag.
        int pad = (int) (12 * maker.getResources().getDisplayMetrics().density);
        int centre = pad + stickerArt.getWidth() / 2;
        assertTrue("sticker", near(stickerArt.getPixel(stickerArt.getWidth() / 2, stickerArt.getHeight() / 2),
                jpeg.getPixel(100 + centre, 120 + centre)));
        // This point lies in the remove icon's corner; finding picture green there shows that the
        // controls were hidden before saving.
        assertTrue("no remove icon", near(Color.GREEN, jpeg.getPixel(100 + sticker.getWidth() - pad, 120 + pad)));
        boolean textShown = false;
        // Scans the text's rectangle in the JPEG, at its place in the layout, for any pixel near
        // the text colour.
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                textShown |= near(text.getCurrentTextColor(), jpeg.getPixel(x + (int) text.getX(), y + (int) text.getY()));
            }
        }
        assertTrue("text", textShown);
    }

    @Test
    public void textStickerShowsItsRemoveIconOnTapAndGoesOnItsTap() {
        TextView text = addText("Go", 0);
        View container = (View) text.getParent();
        maker.hideControlViews();
        // The remove icon is found by an id one below the container's, which this test relies on.
        View remove = edit.findViewById(container.getId() - 1);
        assertEquals(View.GONE, remove.getVisibility());
        container.performClick();
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        // Removing a text sticker shows up as its container going GONE, while a StickerView leaves
        // the layout, as the next test checks.
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void stickerControlsComeBackOnATapAndItsRemoveIconTakesItAway() {
        tapInGrid(edit, R.id.btnSticker, R.id.grid_sticker, 3);
        ViewGroup layout = (ViewGroup) edit.findViewById(R.id.frameSavedLayout);
        StickerView sticker = (StickerView) layout.getChildAt(2);
        // Child 1 is the remove icon, which StickerView's constructor adds after the picture.
        View remove = sticker.getChildAt(1);
        maker.hideControlViews();
        assertEquals(View.INVISIBLE, remove.getVisibility());
        // Hidden controls also drop the border background.
        assertEquals(null, sticker.getBackground());
        sticker.performClick();
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        // The sticker itself has left the layout, which is back to the two children it had before.
        assertEquals(2, layout.getChildCount());
    }

    @Test
    public void cancellingTheColourPickerKeepsTheTextWithTheDefaultColour() {
        edit.findViewById(R.id.btnText).performClick();
        App.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_new_text_dialog)).setText("Keep");
        dialog.findViewById(R.id.color).performClick();
        App.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle();
        // After the cancel, the latest dialog is the text dialog again, with the typed text and
        // its default colour kept.
        EditText reopened = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_new_text_dialog);
        assertEquals("Keep", reopened.getText().toString());
        assertEquals(0xFF4488CC, reopened.getCurrentTextColor());
    }

    @Test
    public void withoutANetworkTheEditDialogHasNoBanner() {
        // Robolectric's default active network is connected, so the banner area starts out
        // visible.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llAds).getVisibility());
        edit.findViewById(R.id.btnCancle).performClick();
        // Null network info is the case AdUtils.shouldShowAds treats as having no connection.
        shadowOf((ConnectivityManager) maker.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GridView grid = (GridView) maker.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        App.idle();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.llAds).getVisibility());
    }

    @Test
    public void emptyTextIsRefusedAndCancelKeepsTheImage() {
        edit.findViewById(R.id.btnText).performClick();
        App.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.done_text).performClick();
        assertEquals("Please enter text.", ((EditText) dialog.findViewById(R.id.edit_new_text_dialog)).getError().toString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancle_text).performClick();

        edit.findViewById(R.id.btnCancle).performClick();
        assertFalse(edit.isShowing());
        // Cancelling the edit leaves b's original path at index 1, unlike Done in the first test.
        assertEquals(b.getPath(), VideoMakerActivity.selectedImageUris.get(1).getPath());
    }
}
