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
        // Toast duration 0 is Toast.LENGTH_SHORT; on cancel the stored color is left unchanged.
        Toast.makeText(this.owner.activity, "Color Picker Closed", 0).show();
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onOk(AmbilWarnaDialog dialog, int i) {
        EditorActivity_1Grid editorActivity = this.owner.activity;
        // Stored on the activity so the next picker opens seeded with this color.
        editorActivity.selectedColor = i;
        this.owner.label.setTextColor(editorActivity.selectedColor);
    }
}
