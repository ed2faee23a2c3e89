/*
 * Shows a dialog for typing a text item, picking its font from a spinner and asking for a color,
 * then returns the result through TextEntryCallback. One constructor reopens existing text with a
 * given color and font, restoring both. The other starts from extra text with a fixed color, the
 * "NexaLight" default font and a two-line limit. The spinner's selection listener writes fontName,
 * and onClick reads it together with the text, color and extra text when done is pressed. The
 * spinner rows, the listeners and applyFont all depend on the order of fontNames.
 */
package com.renvario.phototovideomaker.view;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvario.phototovideo.R;
import com.renvario.phototovideomaker.TextEntryCallback;
import com.renvario.phototovideomaker.util.FontProvider;

public class NewTextDialog extends Dialog implements View.OnClickListener
{

	/**
	 * Read and written by the selection listeners and the line-limit watcher as well as here.
	 */
	EditText textField;
	/**
	 * Current font name; replaced by the typeface argument in the first constructor and by spinner
	 * picks, and sent back on done and on a color request.
	 */
	String fontName = "NexaLight";
	public Button doneButton;
	public Button cancelButton;
	/**
	 * ARGB color for the text and the color swatch; handed to the callback only on done.
	 */
	int textColor;
	TextEntryCallback callback;
	Spinner fontSpinner;
	public Context context;
	TextView colorView;
	String initialText;
	/**
	 * Set only by the second constructor, so the callback gets null here from a dialog built by
	 * the first.
	 */
	String extraText;

	//@formatter:off
	String[] fontNames = new String[] {
			"Select font",
			"Black Jar",
			"BLK CHCRY",
			"Constanb",
			"Sans serif",
			"Monospace",
			"Serif",
			"Normal",
			"hemi_head",
			"hotpizza",
			"RINGM",
			"SFSportsNightNS",
			"ShindlerFont",
			"Font Style1",
			"Font Style2",
			"Font Style3",
			"Font Style4",
			"Font Style5",
			"Font Style6",
			"Font Style7",
			"Font Style8",
			"Font Style9",
			"Font Style10",
			"Font Style11"
	};
	
	String[] patternNames = new String[] {

			"NONE",
			"CHEETAH",
			"GREENCUP",
			"CONGRUENTOUTLINE",
			"NEWYEAR",
			"TREEBARK",
			"OLDMAP",
			"CONGRUENTPENTAGON",
			"FLOWER1",
			"FLOWER2",
			"PATTERN1",
			"PATTERN2",
			"PATTERN3",
			"PATTERN4",
			"PATTERN5",
			"PATTERN6"
	};

	//@formatter:on
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public NewTextDialog(Context context, TextEntryCallback callback, int textColor, String initialText, String typeface)
	{
		super(context);
		this.callback = callback;

		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		// Transparent window so only the layout's own background shows around the content.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.newtextdialog);
		this.textColor = textColor;
		this.initialText = initialText;
		this.fontName = typeface;

		textField = findViewById(R.id.edit_new_text_dialog);

		doneButton = (Button) findViewById(R.id.done_text);
		doneButton.setOnClickListener(this);

		cancelButton = (Button) findViewById(R.id.cancle_text);
		cancelButton.setOnClickListener(this);

		fontSpinner = (Spinner) findViewById(R.id.font);
		// The adapter shares fontNames with the listener, which is what lets the listener turn a
		// row position back into a name.
		FontListAdapter adapter = new FontListAdapter(this, context, R.layout.dropdown_item, fontNames, "Sample Text");
		fontSpinner.setAdapter(adapter);
		fontSpinner.setOnItemSelectedListener(new FontSelectionListener(this));

		colorView = (TextView) findViewById(R.id.color);
		colorView.setOnClickListener(this);

		// The swatch is tinted to textColor through whichever drawable type the layout provides;
		// any other type keeps its own color.
		Drawable colorViewBackground = colorView.getBackground();
		if (colorViewBackground instanceof ShapeDrawable) {
			((ShapeDrawable) colorViewBackground).getPaint().setColor(textColor);
		} else if (colorViewBackground instanceof GradientDrawable) {
			((GradientDrawable) colorViewBackground).setColor(textColor);
		}
		// View.setBackground arrived in API 16, which the TargetApi annotation on this constructor
		// covers.
		colorView.setBackground(colorViewBackground);


		textField.setText(initialText);
		textField.setTextColor(textColor);
		// Runs after setText and setTextColor, so restoring the font also moves the spinner to
		// that name's row.
		applyFont(fontName);


	}

	/**
	 * Selects the spinner row and sets the text face for a name matched case-insensitively. The
	 * indices follow the order of fontNames, so reordering that array means updating them here. An
	 * unknown name changes nothing.
	 */
	private void applyFont(String typeface)
	{
		// Example: "font style2" matches only at the "Font Style2" test below, selecting row 14
		// and setting FontProvider.getFont5; the distinct names mean at most one block runs.
		if (typeface.equalsIgnoreCase("Black Jar")) {
			fontSpinner.setSelection(1);
			textField.setTypeface(FontProvider.getBlackJarFont(getContext()));
		}
		if (typeface.equalsIgnoreCase("BLK CHCRY")) {
			fontSpinner.setSelection(2);
			textField.setTypeface(FontProvider.getBlackChryFont(getContext()));
		}
		if (typeface.equalsIgnoreCase("Constanb")) {
			fontSpinner.setSelection(3);
			textField.setTypeface(FontProvider.getConstanbFont(getContext()));
		}
		if (typeface.equalsIgnoreCase("Sans serif")) {
			fontSpinner.setSelection(4);
			textField.setTypeface(Typeface.SANS_SERIF);
		}
		if (typeface.equalsIgnoreCase("Monospace")) {
			fontSpinner.setSelection(5);
			textField.setTypeface(Typeface.MONOSPACE);
		}
		if (typeface.equalsIgnoreCase("Serif")) {
			fontSpinner.setSelection(6);
			textField.setTypeface(Typeface.SERIF);
		}
		if (typeface.equalsIgnoreCase("Normal")) {
			fontSpinner.setSelection(7);
			textField.setTypeface(Typeface.DEFAULT);
		}
		if (typeface.equalsIgnoreCase("hemi_head")) {
			fontSpinner.setSelection(8);
			textField.setTypeface(FontProvider.getHemiHeadFont(getContext()));
		}
		if (typeface.equalsIgnoreCase("hotpizza")) {
			fontSpinner.setSelection(9);
			textField.setTypeface(FontProvider.getHotPizzaFont(getContext()));
		}
		if (typeface.equalsIgnoreCase("RINGM")) {
			fontSpinner.setSelection(10);
			textField.setTypeface(FontProvider.getRingMFont(getContext()));
		}
		if (typeface.equalsIgnoreCase("SFSportsNightNS")) {
			fontSpinner.setSelection(11);
			textField.setTypeface(FontProvider.getSportsNightFont(getContext()));
		}
		if (typeface.equalsIgnoreCase("ShindlerFont")) {
			fontSpinner.setSelection(12);
			textField.setTypeface(FontProvider.getShindlerFont(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style1")) {
			fontSpinner.setSelection(13);
			textField.setTypeface(FontProvider.getFont3(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style2")) {
			fontSpinner.setSelection(14);
			textField.setTypeface(FontProvider.getFont5(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style3")) {
			fontSpinner.setSelection(15);
			textField.setTypeface(FontProvider.getFont6(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style4")) {
			fontSpinner.setSelection(16);
			textField.setTypeface(FontProvider.getFont8(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style5")) {
			fontSpinner.setSelection(17);
			textField.setTypeface(FontProvider.getFont16(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style6")) {
			fontSpinner.setSelection(18);
			textField.setTypeface(FontProvider.getFont17(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style7")) {
			fontSpinner.setSelection(19);
			textField.setTypeface(FontProvider.getFont20(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style8")) {
			fontSpinner.setSelection(20);
			textField.setTypeface(FontProvider.getFont29(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style9")) {
			fontSpinner.setSelection(21);
			textField.setTypeface(FontProvider.getFont30(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style10")) {
			fontSpinner.setSelection(22);
			textField.setTypeface(FontProvider.getFont32(getContext()));
		}
		if (typeface.equalsIgnoreCase("Font Style11")) {
			fontSpinner.setSelection(23);
			textField.setTypeface(FontProvider.getFont34(getContext()));
		}
	}

	/**
	 * Used for new text: no initial color or font is taken, and extraText is both shown in the
	 * field and passed back on done.
	 */
	public NewTextDialog(Context context, String extraText, TextEntryCallback callback)
	{
		super(context);
		this.context = context;
		this.callback = callback;
		this.extraText = extraText;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.newtextdialog);

		doneButton = (Button) findViewById(R.id.done_text);
		doneButton.setOnClickListener(this);

		cancelButton = (Button) findViewById(R.id.cancle_text);
		cancelButton.setOnClickListener(this);

		fontSpinner = (Spinner) findViewById(R.id.font);
		textField = findViewById(R.id.edit_new_text_dialog);
		// Keeps the entry within two lines; the first constructor adds no such limit.
		textField.addTextChangedListener(new TextLineLimitWatcher(this));

		FontListAdapter adapter = new FontListAdapter(this, context, R.layout.dropdown_item, fontNames, "Sample Text");
		fontSpinner.setAdapter(adapter);
		// Same name-to-face mapping as FontSelectionListener; with no applyFont call here, the
		// field keeps the layout's face until a pick.
		fontSpinner.setOnItemSelectedListener(new DialogFontSelectionListener(this));

		colorView = (TextView) findViewById(R.id.color);
		colorView.setOnClickListener(this);

		// Fixed opaque default color; it tints the swatch below but, unlike in the first
		// constructor, is not applied to the text.
		textColor = 0xFF4488CC;
		Drawable colorViewBackground = colorView.getBackground();
		if (colorViewBackground instanceof ShapeDrawable) {
			((ShapeDrawable) colorViewBackground).getPaint().setColor(textColor);
		} else if (colorViewBackground instanceof GradientDrawable) {
			((GradientDrawable) colorViewBackground).setColor(textColor);
		}

		textField.setText(extraText);
	}



	private boolean hasText()
	{
		// trim makes whitespace-only input count as empty, so "   " is rejected with the error
		// below.
		return (textField.getText().toString() != null && textField.getText().toString().trim().length() > 0);
	}

	@Override
	public void onClick(View v)
	{
		if (v == doneButton) {
			if (hasText()) {
				String text = textField.getText().toString();
				// The text is read before dismiss, and the callback runs after the dialog is
				// closed.
				dismiss();
				callback.onTextEntered(text, textColor, fontName, extraText);
			} else {
				// The dialog stays open with an error on the field instead of returning empty
				// text.
				textField.setError("Please enter text.");
			}

		}

		if (v == cancelButton) {
			dismiss();
		}

		// The dialog closes before the request; only text and font are passed, so the color is
		// left to the caller.
		if (v == colorView) {
			dismiss();
			String text = textField.getText().toString();
			callback.onColorPickerRequested(text, fontName);
		}

	}

}
