/*
 * Each click sets the TextView given at construction, not the clicked view, to the activity's
 * fontHappyHolly, read from that field on every click.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class Grid4FontClickListener1 implements View.OnClickListener {
    final EditorActivity_4Grid activity;
    final TextView view;

    Grid4FontClickListener1(EditorActivity_4Grid activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    public void onClick(View v) {
        this.view.setTypeface(this.activity.fontHappyHolly);
    }
}
