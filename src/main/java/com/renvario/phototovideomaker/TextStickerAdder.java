/*
 * Turns text entered in the text dialog into a text sticker on the frame, and opens the color
 * picker when the dialog asks for one. Each sticker is a RelativeLayout holding the text and a
 * remove icon, with three consecutive ids: container randomId, icon randomId - 1, text randomId -
 * 2. ShowRemoveClickListener and HideRemoveClickListener depend on that spacing to find the icon
 * from the container and the container from the icon.
 */
package com.renvario.phototovideomaker;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.MyTouch.StickerTouchListener;
import com.renvario.phototovideomaker.util.FontProvider;

import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

class  TextStickerAdder  implements TextEntryCallback {
    /**
     * Id of the most recently created container; each call to onTextEntered overwrites it, so it
     * describes only the newest sticker.
     */
    public int randomId;

    final VideoMakerActivity activity;

    TextStickerAdder(VideoMakerActivity videoMakerActivity) {
        this.activity = videoMakerActivity;
    }

    @Override
    public void onColorPickerRequested(String text, String fontName) {
        new AmbilWarnaDialog(this.activity, -12285748, new ColorPickerListener(this, text, fontName)).show();
    }

    /**
     * Builds the text view, picks a typeface from the font name, then wraps the text and a remove
     * icon in a container added to frameSavedLayout. font must not be null, because
     * equalsIgnoreCase is called on it; extraText is not read here.
     */
    @Override
    public void onTextEntered(String text, int color, String font, String extraText) {
        RelativeLayout.LayoutParams containerParams;
        final RelativeLayout relativeLayout;
        TextView textView = new TextView(this.activity);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(30.0f);
        // The checks are separate ifs, not an else-if chain, but the names differ even when case
        // is ignored, so at most one matches; an unknown name leaves the TextView's default
        // typeface. "BLACKJAR" and "Black Jar" load the same font, the first in bold.
        if (font.equalsIgnoreCase("BLACKJAR")) {
            textView.setTypeface(FontProvider.getBlackJarFont(this.activity), Typeface.BOLD);
        }
        if (font.equalsIgnoreCase("Black Jar")) {
            textView.setTypeface(FontProvider.getBlackJarFont(this.activity));
        }
        if (font.equalsIgnoreCase("BLK CHCRY")) {
            textView.setTypeface(FontProvider.getBlackChryFont(this.activity));
        }
        if (font.equalsIgnoreCase("Constanb")) {
            textView.setTypeface(FontProvider.getConstanbFont(this.activity));
        }
        if (font.equalsIgnoreCase("Sans serif")) {
            textView.setTypeface(Typeface.SANS_SERIF);
        }
        if (font.equalsIgnoreCase("Monospace")) {
            textView.setTypeface(Typeface.MONOSPACE);
        }
        if (font.equalsIgnoreCase("Serif")) {
            textView.setTypeface(Typeface.SERIF);
        }
        if (font.equalsIgnoreCase("Normal")) {
            textView.setTypeface(Typeface.DEFAULT);
        }
        if (font.equalsIgnoreCase("hemi_head")) {
            textView.setTypeface(FontProvider.getHemiHeadFont(this.activity));
        }
        if (font.equalsIgnoreCase("hotpizza")) {
            textView.setTypeface(FontProvider.getHotPizzaFont(this.activity));
        }
        if (font.equalsIgnoreCase("RINGM")) {
            textView.setTypeface(FontProvider.getRingMFont(this.activity));
        }
        if (font.equalsIgnoreCase("SFSportsNightNS")) {
            textView.setTypeface(FontProvider.getSportsNightFont(this.activity));
        }
        if (font.equalsIgnoreCase("ShindlerFont")) {
            textView.setTypeface(FontProvider.getShindlerFont(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style1")) {
            textView.setTypeface(FontProvider.getFont3(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style2")) {
            textView.setTypeface(FontProvider.getFont5(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style3")) {
            textView.setTypeface(FontProvider.getFont6(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style4")) {
            textView.setTypeface(FontProvider.getFont8(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style5")) {
            textView.setTypeface(FontProvider.getFont16(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style6")) {
            textView.setTypeface(FontProvider.getFont17(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style7")) {
            textView.setTypeface(FontProvider.getFont20(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style8")) {
            textView.setTypeface(FontProvider.getFont29(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style9")) {
            textView.setTypeface(FontProvider.getFont30(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style10")) {
            textView.setTypeface(FontProvider.getFont32(this.activity));
        }
        if (font.equalsIgnoreCase("Font Style11")) {
            textView.setTypeface(FontProvider.getFont34(this.activity));
        }
        // Flips the sign of a negative value: -12 becomes -12 - (-24) = 12.
        this.randomId = new Random().nextInt();
        if (this.randomId < 0) {
            this.randomId -= this.randomId * 2;
        }
        relativeLayout = new RelativeLayout(this.activity);
        // Both the container and the text wrap their content, and the text is centered inside the
        // container.
        containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(textParams);
        // the text view sits two ids below the container, the remove icon one below
        textView.setId(this.randomId - 2);
        relativeLayout.addView(textView);
        ImageView imageView = new ImageView(this.activity);
        imageView.setImageResource(R.drawable.remove);
        imageView.setId(this.randomId - 1);
        // Only the remove icon's id goes into controlViewIds, not the container's or the text's.
        this.activity.controlViewIds.add(this.randomId - 1);
        // Tapping anywhere on the container reveals the remove icon; tapping the icon hides the
        // whole container.
        relativeLayout.setOnClickListener(new ShowRemoveClickListener(this));
        imageView.setOnClickListener(new HideRemoveClickListener(this));
        // The icon is sized by dpToPx(30) on both sides.
        RelativeLayout.LayoutParams removeIconParams = new RelativeLayout.LayoutParams(VideoMakerActivity.dpToPx(30.0f, this.activity), VideoMakerActivity.dpToPx(30.0f, this.activity.getApplicationContext()));
        // Puts the remove icon in the top-right corner.
        removeIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(imageView, removeIconParams);
        relativeLayout.setOnTouchListener(new StickerTouchListener());
        // The container id is set after randomId - 1 and randomId - 2 were used, so the three ids
        // stay consecutive.
        relativeLayout.setId(this.randomId);
        this.activity.frameSavedLayout.addView(relativeLayout, containerParams);
    }
}
