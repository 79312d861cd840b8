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
        // Toast duration 0 is Toast.LENGTH_SHORT; on cancel the stored color is left unchanged.
        Toast.makeText(this.owner.activity, "Color Picker Closed", 0).show();
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onOk(AmbilWarnaDialog dialog, int i) {
        EditorActivity_3Grid editorActivity = this.owner.activity;
        // Stored in textColor, which the opener passes back as the dialog's starting color.
        editorActivity.textColor = i;
        this.owner.label.setTextColor(editorActivity.textColor);
    }
}
