/*
 * Caps the dialog's text at two lines by trimming the final character whenever the laid-out text
 * runs to a third line.
 */
package com.renvario.phototovideomaker.view;

import android.text.Editable;
import android.text.TextWatcher;

class TextLineLimitWatcher implements TextWatcher
{
	final NewTextDialog dialog;
	
	TextLineLimitWatcher(NewTextDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable edit)
	{
		// With no layout yet there is no check; the deletion edits the same Editable, which calls
		// this method again.
		if (dialog.textField.getLayout() != null && dialog.textField.getLayout().getLineCount() > 2) {
			dialog.textField.getText().delete(dialog.textField.getText().length() - 1, dialog.textField.getText().length());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count)
	{
	}
	

}
