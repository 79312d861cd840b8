/*
 * Opens an AmbilWarna color dialog each time it is clicked, seeded with the activity's textColor,
 * and hands the outcome to a new FiveGridColorPickedListener, which writes the picked color back
 * to textColor and onto the label.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;
import yuku.ambilwarna.AmbilWarnaDialog;

class FiveGridColorPickerOpener implements View.OnClickListener {
    /**
     * Package-visible so FiveGridColorPickedListener can reach both the activity and the label
     * through its owner reference.
     */
    final EditorActivity_5Grid activity;
    final   TextView label;

    FiveGridColorPickerOpener(EditorActivity_5Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    private void showColorPicker(boolean supportsAlpha) {
        // Starts from textColor, the color last stored by FiveGridColorPickedListener.
        new AmbilWarnaDialog(this.activity, this.activity.textColor, supportsAlpha, new FiveGridColorPickedListener(this)).show();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        showColorPicker(false);
    }
}
