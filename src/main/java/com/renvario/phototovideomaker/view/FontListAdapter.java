/*
 * Supplies the rows of the dialog's font spinner, showing each font name rendered in its own face
 * so the list previews the fonts. Both the closed spinner view and the dropdown rows come from one
 * method. That method inflates a row layout, sets the name as its text and picks the face by
 * comparing the name to the known list. Names it does not recognise, including the "Select font"
 * placeholder, keep the layout's face.
 */
package com.renvario.phototovideomaker.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.util.FontProvider;

/**
 * Built by NewTextDialog over its fontNames array, so position p here is the same name the
 * selection listeners read at index p.
 */
public class FontListAdapter extends ArrayAdapter<String>
{

	/**
	 * Same array handed to the ArrayAdapter superclass; createItemView reads it by position.
	 */
	String[] items;
	String sampleText;

	/**
	 * Supplies the LayoutInflater for the rows.
	 */
	final NewTextDialog dialog;

	
    public FontListAdapter(NewTextDialog dialog, Context context, int resource, String[] items, String sampleText)
	{
        super(context, resource, items);
		this.dialog = dialog;
        this.sampleText = sampleText;
        this.items = items;
    }

    /**
     * convertView is not reused: every call inflates a fresh row, so a face set here never carries
     * over from another name. Inflating with attachToRoot false lets the parent supply layout
     * params while the caller adds the view.
     */
    public View createItemView(int position, View convertView, ViewGroup parent){

        final View view = dialog.getLayoutInflater().inflate(R.layout.dropdown_item, parent, false);
        final TextView tv = (TextView) view.findViewById(R.id.ab_drop_menu_item_title);
        tv.setText(items[position]);

        // Example: position 2 holds "BLK CHCRY", so the row gets FontProvider.getBlackChryFont;
        // the text is set first, so a row still shows its name even when no branch matches.
        if(items[position].equalsIgnoreCase("Black Jar"))
            tv.setTypeface(FontProvider.getBlackJarFont(this.getContext()));

        if(items[position].equalsIgnoreCase("BLK CHCRY"))
            tv.setTypeface(FontProvider.getBlackChryFont(this.getContext()));

        if(items[position].equalsIgnoreCase("Constanb"))
            tv.setTypeface(FontProvider.getConstanbFont(this.getContext()));

        if(items[position].equalsIgnoreCase("Sans serif"))
            tv.setTypeface(Typeface.SANS_SERIF);

        if(items[position].equalsIgnoreCase("Monospace"))
            tv.setTypeface(Typeface.MONOSPACE);
        if(items[position].equalsIgnoreCase("Serif"))
            tv.setTypeface(Typeface.SERIF);

        if(items[position].equalsIgnoreCase("Normal"))
            tv.setTypeface(Typeface.DEFAULT);


        if(items[position].equalsIgnoreCase("hemi_head"))
            tv.setTypeface(FontProvider.getHemiHeadFont(this.getContext()));

        if(items[position].equalsIgnoreCase("hotpizza"))
            tv.setTypeface(FontProvider.getHotPizzaFont(this.getContext()));

        if(items[position].equalsIgnoreCase("RINGM"))
            tv.setTypeface(FontProvider.getRingMFont(this.getContext()));

        if(items[position].equalsIgnoreCase("SFSportsNightNS"))
            tv.setTypeface(FontProvider.getSportsNightFont(this.getContext()));


        if(items[position].equalsIgnoreCase("ShindlerFont"))
            tv.setTypeface(FontProvider.getShindlerFont(this.getContext()));


        if(items[position].equalsIgnoreCase("Font Style1"))
            tv.setTypeface(FontProvider.getFont3(this.getContext()));

        if(items[position].equalsIgnoreCase("Font Style2"))
            tv.setTypeface(FontProvider.getFont5(this.getContext()));

        if(items[position].equalsIgnoreCase("Font Style3"))
            tv.setTypeface(FontProvider.getFont6(this.getContext()));

        if(items[position].equalsIgnoreCase("Font Style4"))
            tv.setTypeface(FontProvider.getFont8(this.getContext()));

        if(items[position].equalsIgnoreCase("Font Style5"))
            tv.setTypeface(FontProvider.getFont16(this.getContext()));

        if(items[position].equalsIgnoreCase("Font Style6"))
            tv.setTypeface(FontProvider.getFont17(this.getContext()));

        if(items[position].equalsIgnoreCase("Font Style7"))
            tv.setTypeface(FontProvider.getFont20(this.getContext()));

        if(items[position].equalsIgnoreCase("Font Style8"))
            tv.setTypeface(FontProvider.getFont29(this.getContext()));

        if(items[position].equalsIgnoreCase("Font Style9"))
            tv.setTypeface(FontProvider.getFont30(this.getContext()));

        if(items[position].equalsIgnoreCase("Font Style10"))
            tv.setTypeface(FontProvider.getFont32(this.getContext()));

        if(items[position].equalsIgnoreCase("Font Style11"))
            tv.setTypeface(FontProvider.getFont34(this.getContext()));


        return view;
    }

    /**
     * Dropdown rows and the collapsed spinner (getView below) share createItemView, so the chosen
     * font still appears in its own face after the list closes.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return createItemView(position, convertView, parent);
    }

}
