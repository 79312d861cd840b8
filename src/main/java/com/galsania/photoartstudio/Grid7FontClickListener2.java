/*
 * Each click sets the TextView given at construction, not the clicked view, to the 7-grid
 * activity's font4, read from that field on every click.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class Grid7FontClickListener2 implements View.OnClickListener {
    final EditorActivity_7Grid activity;
    final TextView view;

    Grid7FontClickListener2(EditorActivity_7Grid activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    public void onClick(View v) {
        this.view.setTypeface(this.activity.font4);
    }
}
