/*
 * Adapts the AmbilWarnaDialog callbacks to OnColorSelectedListener: build it with an initial
 * colour and call show(). Only an OK press reaches the listener; cancelling just shows a toast.
 */
package com.galsania.photoartstudio;

import android.content.Context;
import android.widget.Toast;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour picker of the 7-grid's text dialog: an AmbilWarnaDialog whose OK hands the colour on.
 */
public class ColorPickerDialog implements AmbilWarnaDialog.OnAmbilWarnaListener {
    private final Context context;
    private final OnColorSelectedListener listener;
    private final AmbilWarnaDialog dialog;

    public ColorPickerDialog(Context context, OnColorSelectedListener listener, int initialColor) {
        this.context = context;
        this.listener = listener;
        // Passing this as the library listener routes its OK and cancel to the two methods below;
        // false turns off the library's alpha slider.
        this.dialog = new AmbilWarnaDialog(context, initialColor, false, this);
    }

    public void show() {
        this.dialog.show();
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onCancel(AmbilWarnaDialog dialog) {
        Toast.makeText(this.context, "Color Picker Closed", Toast.LENGTH_SHORT).show();
    }

    @Override // yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.listener.colorSelected(color);
    }
}
