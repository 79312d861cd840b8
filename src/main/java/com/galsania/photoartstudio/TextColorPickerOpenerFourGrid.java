/*
 * Click handler that opens an AmbilWarna colour dialog for the four-grid editor's text. It wires
 * the dialog to a TextColorPickerCallback that holds this opener, so the callback can reach both
 * the activity and the text view.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerOpenerFourGrid implements View.OnClickListener {
    final EditorActivity_4Grid activity;
    final TextView textView;

    TextColorPickerOpenerFourGrid(EditorActivity_4Grid activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    private void openColorPicker(boolean supportsAlpha) {
        // The initial colour comes from textColor, which the callback updates on OK.
        new AmbilWarnaDialog(this.activity, this.activity.textColor, supportsAlpha, new TextColorPickerCallback(this)).show();
    }

    @Override
    public void onClick(View v) {
        // Passes false, so the dialog is built without alpha support.
        openColorPicker(false);
    }
}
