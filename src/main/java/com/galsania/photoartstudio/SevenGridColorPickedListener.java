package com.galsania.photoartstudio;

import android.widget.Toast;
import yuku.ambilwarna.AmbilWarnaDialog;

class SevenGridColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final SevenGridColorTarget owner;

    SevenGridColorPickedListener(SevenGridColorTarget owner) {
        this.owner = owner;
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onCancel(AmbilWarnaDialog dialog) {
        // On cancel the stored color is left unchanged.
        Toast.makeText(this.owner.activity, "Color Picker Closed", Toast.LENGTH_SHORT).show();
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Kept in textColor on the activity, then applied to the owner's label as its text
        // color.
        this.owner.activity.textColor = color;
        this.owner.label.setTextColor(this.owner.activity.textColor);
    }
}
