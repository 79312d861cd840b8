/*
 * Each click sets the TextView given at construction, not the clicked view, to the activity's
 * fontChristmasSnow, read from that field on every click.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class Grid5FontClickListener1 implements View.OnClickListener {
    final EditorActivity_5Grid activity;
    final TextView view;

    Grid5FontClickListener1(EditorActivity_5Grid activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    public void onClick(View v) {
        this.view.setTypeface(this.activity.fontChristmasSnow);
    }
}
