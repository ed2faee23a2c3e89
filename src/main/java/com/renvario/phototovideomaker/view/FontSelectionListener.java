/*
 * Reacts to a font pick in the spinner of the NewTextDialog built for editing existing text. The
 * name at the chosen row of dialog.fontNames is stored as the dialog's fontName, then the matching
 * face is set on the text field. The stored name is what the done and color actions pass on to the
 * callback. The row index lines up with the name because FontListAdapter shows the same array. The
 * "Select font" placeholder at row 0 is not stored, so the previous name stays and its face is set
 * again.
 */
package com.renvario.phototovideomaker.view;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.renvario.phototovideomaker.util.FontProvider;

/**
 * Attached by the constructor that also calls applyFont; a spinner selection made there is
 * reported here and writes the same name back.
 */
class FontSelectionListener implements AdapterView.OnItemSelectedListener
{

	 final NewTextDialog dialog;

	
    FontSelectionListener(NewTextDialog dialog)
	{
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
    {

        // Names are compared ignoring case, and a name with no branch below, such as a
        // caller-supplied typeface outside the list, keeps whatever face is current.
        if(!dialog.fontNames[pos].equalsIgnoreCase("Select font"))
            dialog.fontName = dialog.fontNames[pos];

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

        if(dialog.fontName.equalsIgnoreCase("Font Style1"))
            dialog.textField.setTypeface(FontProvider.getFont3(dialog.getContext()));

        // Example: row 14 holds "Font Style2", so fontName becomes that name and this branch sets
        // FontProvider.getFont5.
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
     * Leaves fontName and the face as last set.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0)
    {
    }

}
