/*
 * Opens an AmbilWarna color dialog each time it is clicked, seeded with the activity's textColor,
 * and hands the outcome to a new ThreeGridColorPickedListener, which writes the picked color back
 * to textColor and onto the label.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;
import yuku.ambilwarna.AmbilWarnaDialog;

class ThreeGridColorPickerOpener implements View.OnClickListener {
    /**
     * Package-visible so ThreeGridColorPickedListener can reach both the activity and the label
     * through its owner reference.
     */
    final EditorActivity_3Grid activity;
    final   TextView label;

    ThreeGridColorPickerOpener(EditorActivity_3Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    private void showColorPicker(boolean supportsAlpha) {
        // Starts from textColor, the color last stored by ThreeGridColorPickedListener.
        new AmbilWarnaDialog(this.activity, this.activity.textColor, supportsAlpha, new ThreeGridColorPickedListener(this)).show();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        showColorPicker(false);
    }
}
