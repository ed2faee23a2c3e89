/*
 * Applies the font picked in the dialog's spinner to its text field and records the pick in the
 * dialog's fontName, which the done button later hands to the callback. Spinner positions index
 * dialog.fontNames, the same array the dialog's FontListAdapter shows, so each row and its name
 * line up. The face is then chosen by testing fontName against each known name in turn; the names
 * are distinct, so at most one branch fires. Row 0, the "Select font" placeholder, is never
 * stored, so choosing it re-applies the current font.
 */
package com.renvario.phototovideomaker.view;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.renvario.phototovideomaker.util.FontProvider;

/**
 * Attached to the spinner by the NewTextDialog constructor that takes extra text, whose fontName
 * starts as "NexaLight".
 */
class DialogFontSelectionListener implements AdapterView.OnItemSelectedListener
{
	/**
	 * Owning dialog; its fontNames, fontName and textField are read and written directly.
	 */
	final NewTextDialog dialog;
	
	DialogFontSelectionListener(NewTextDialog dialog)
	{
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
    {

        // pos comes from the spinner and is in range of fontNames because the adapter was built on
        // that array. Example: pos 13 gives "Font Style1", which is stored and then matched below
        // to FontProvider.getFont3.
        if(!dialog.fontNames[pos].equalsIgnoreCase("Select font"))
            dialog.fontName = dialog.fontNames[pos];

        // Names are matched case-insensitively against fontNames. Names with no branch, such as
        // the "NexaLight" default, keep the current face.
        if(dialog.fontName.equalsIgnoreCase("Black Jar"))
            dialog.textField.setTypeface(FontProvider.getBlackJarFont(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("BLK CHCRY"))
            dialog.textField.setTypeface(FontProvider.getBlackChryFont(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Constanb"))
            dialog.textField.setTypeface(FontProvider.getConstanbFont(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Sans serif"))
            dialog.textField.setTypeface(Typeface.SANS_SERIF);

        if(dialog.fontName.equalsIgnoreCase("Monospace"))
            dialog.textField.setTypeface(Typeface.MONOSPACE);

        if(dialog.fontName.equalsIgnoreCase("Serif"))
            dialog.textField.setTypeface(Typeface.SERIF);

        if(dialog.fontName.equalsIgnoreCase("Normal"))
            dialog.textField.setTypeface(Typeface.DEFAULT);


        if(dialog.fontName.equalsIgnoreCase("hemi_head"))
            dialog.textField.setTypeface(FontProvider.getHemiHeadFont(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("hotpizza"))
            dialog.textField.setTypeface(FontProvider.getHotPizzaFont(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("RINGM"))
            dialog.textField.setTypeface(FontProvider.getRingMFont(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("SFSportsNightNS"))
            dialog.textField.setTypeface(FontProvider.getSportsNightFont(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("ShindlerFont"))
            dialog.textField.setTypeface(FontProvider.getShindlerFont(dialog.getContext()));

        // Matching is exact apart from case, so "Font Style1" does not also match "Font Style10"
        // or "Font Style11".
        if(dialog.fontName.equalsIgnoreCase("Font Style1"))
            dialog.textField.setTypeface(FontProvider.getFont3(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Font Style2"))
            dialog.textField.setTypeface(FontProvider.getFont5(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Font Style3"))
            dialog.textField.setTypeface(FontProvider.getFont6(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Font Style4"))
            dialog.textField.setTypeface(FontProvider.getFont8(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Font Style5"))
            dialog.textField.setTypeface(FontProvider.getFont16(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Font Style6"))
            dialog.textField.setTypeface(FontProvider.getFont17(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Font Style7"))
            dialog.textField.setTypeface(FontProvider.getFont20(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Font Style8"))
            dialog.textField.setTypeface(FontProvider.getFont29(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Font Style9"))
            dialog.textField.setTypeface(FontProvider.getFont30(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Font Style10"))
            dialog.textField.setTypeface(FontProvider.getFont32(dialog.getContext()));

        if(dialog.fontName.equalsIgnoreCase("Font Style11"))
            dialog.textField.setTypeface(FontProvider.getFont34(dialog.getContext()));


    }

    /**
     * Nothing to undo: the last stored fontName and face stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0)
    {
    }

}
