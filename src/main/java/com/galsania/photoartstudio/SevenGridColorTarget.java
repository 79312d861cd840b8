/*
 * Click handler for the 7-grid editor's color control: it opens an AmbilWarnaDialog with no alpha
 * slider, starting at the activity's textColor. The result goes to a SevenGridColorPickedListener,
 * which gets this target and through it the label.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;
import yuku.ambilwarna.AmbilWarnaDialog;

class SevenGridColorTarget implements View.OnClickListener {
    final EditorActivity_7Grid activity;
    final TextView label;

    SevenGridColorTarget(EditorActivity_7Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Starts from textColor, the color last stored by SevenGridColorPickedListener.
        new AmbilWarnaDialog(this.activity, this.activity.textColor, false, new SevenGridColorPickedListener(this)).show();
    }
}
