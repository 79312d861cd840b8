/*
 * Opens an AmbilWarna color dialog on each click and passes a new OneGridColorPickedListener,
 * which stores the picked color in the activity's textColor and applies it to the label.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;
import yuku.ambilwarna.AmbilWarnaDialog;

class OneGridColorPickerOpener implements View.OnClickListener {
    /**
     * Package-visible so OneGridColorPickedListener can reach the activity and label through its
     * owner reference.
     */
    final EditorActivity_1Grid activity;
    final TextView label;

    OneGridColorPickerOpener(EditorActivity_1Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    private void showColorPicker(boolean supportsAlpha) {
        // Seeded with the activity's textColor, so the dialog opens on the last color picked.
        new AmbilWarnaDialog(this.activity, this.activity.textColor, supportsAlpha, new OneGridColorPickedListener(this)).show();

    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        showColorPicker(false);
    }
}
