/*
 * Each click sets the TextView given at construction, not the clicked view, to the activity's
 * typefaceLightness, read from that field on every click.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class Grid3FontClickListener3 implements View.OnClickListener {
    final EditorActivity_3Grid activity;
    final TextView view;

    Grid3FontClickListener3(EditorActivity_3Grid activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    public void onClick(View v) {
        this.view.setTypeface(this.activity.typefaceLightness);
    }
}
