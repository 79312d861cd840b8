package com.galsania.photoartstudio;

import android.widget.Toast;
import yuku.ambilwarna.AmbilWarnaDialog;

class FiveGridColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FiveGridColorPickerOpener owner;

    FiveGridColorPickedListener(FiveGridColorPickerOpener owner) {
        this.owner = owner;
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onCancel(AmbilWarnaDialog dialog) {
        // On cancel the stored color is left unchanged.
        Toast.makeText(this.owner.activity, "Color Picker Closed", Toast.LENGTH_SHORT).show();
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Kept in textColor, which FiveGridColorPickerOpener reads back as the dialog's
        // starting color next time.
        this.owner.activity.textColor = color;
        this.owner.label.setTextColor(this.owner.activity.textColor);
    }
}
