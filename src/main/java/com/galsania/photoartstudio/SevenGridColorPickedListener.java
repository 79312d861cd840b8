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
        // Toast duration 0 is Toast.LENGTH_SHORT; on cancel the stored color is left unchanged.
        Toast.makeText(this.owner.activity, "Color Picker Closed", 0).show();
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onOk(AmbilWarnaDialog dialog, int i) {
        EditorActivity_7Grid editorActivity = this.owner.activity;
        // Kept in pendingCount on the activity, then applied to the owner's label as its text
        // color.
        editorActivity.pendingCount = i;
        this.owner.label.setTextColor(editorActivity.pendingCount);
    }
}
