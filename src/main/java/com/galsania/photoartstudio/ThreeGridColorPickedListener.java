package com.galsania.photoartstudio;

import android.widget.Toast;
import yuku.ambilwarna.AmbilWarnaDialog;

class ThreeGridColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ThreeGridColorPickerOpener owner;

    ThreeGridColorPickedListener(ThreeGridColorPickerOpener owner) {
        this.owner = owner;
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onCancel(AmbilWarnaDialog dialog) {
        // On cancel the stored color is left unchanged.
        Toast.makeText(this.owner.activity, "Color Picker Closed", Toast.LENGTH_SHORT).show();
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Stored in textColor, which the opener passes back as the dialog's starting color.
        this.owner.activity.textColor = color;
        this.owner.label.setTextColor(this.owner.activity.textColor);
    }
}
