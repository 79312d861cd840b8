/*
 * Result listener for the colour dialog opened by the six-grid opener. Cancelling shows a short
 * toast. OK stores the colour in the activity's textColor, which seeds the next dialog, and tints
 * the opener's text view.
 */
package com.galsania.photoartstudio;

import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerCallbackSixGrid implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextColorPickerOpenerSixGrid opener;

    TextColorPickerCallbackSixGrid(TextColorPickerOpenerSixGrid opener) {
        this.opener = opener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        Toast.makeText(this.opener.activity, "Color Picker Closed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.opener.activity.textColor = color;
        this.opener.textView.setTextColor(color);
    }
}
