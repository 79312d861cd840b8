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
        // Toast duration 0 is Toast.LENGTH_SHORT; on cancel the stored color is left unchanged.
        Toast.makeText(this.owner.activity, "Color Picker Closed", 0).show();
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onOk(AmbilWarnaDialog dialog, int i) {
        FiveGridColorPickerOpener fiveGridColorPickerOpener = this.owner;
        // Kept in selectedFrameIndex, which FiveGridColorPickerOpener reads back as the dialog's
        // starting color next time.
        fiveGridColorPickerOpener.activity.selectedFrameIndex = i;
        fiveGridColorPickerOpener.label.setTextColor(fiveGridColorPickerOpener.activity.selectedFrameIndex);
    }
}
