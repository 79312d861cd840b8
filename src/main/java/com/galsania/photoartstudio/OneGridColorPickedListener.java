/*
 * Handles the outcome of the dialog opened by OneGridColorPickerOpener. OK writes the color to the
 * activity's textColor, which seeds the next dialog, and then colors the owner's label; cancel
 * only shows a short toast.
 */
package com.galsania.photoartstudio;

import android.widget.Toast;
import yuku.ambilwarna.AmbilWarnaDialog;

class OneGridColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final OneGridColorPickerOpener owner;

    OneGridColorPickedListener(OneGridColorPickerOpener owner) {
        this.owner = owner;
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onCancel(AmbilWarnaDialog dialog) {
        // On cancel the stored color is left unchanged.
        Toast.makeText(this.owner.activity, "Color Picker Closed", Toast.LENGTH_SHORT).show();
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Written before the label is updated, so textColor and the label's color match after this
        // call.
        this.owner.activity.textColor = color;
        this.owner.label.setTextColor(this.owner.activity.textColor);
    }
}
