/*
 * Each click sets the TextView given at construction, not the clicked view, to the activity's
 * font2, read from that field on every click.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class Grid1FontClickListener2 implements View.OnClickListener {
    final EditorActivity_1Grid activity;
    final TextView view;

    Grid1FontClickListener2(EditorActivity_1Grid activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    public void onClick(View v) {
        this.view.setTypeface(this.activity.font2);
    }
}
