/*
 * Each click sets the TextView given at construction, not the clicked view, to the activity's
 * fontBeyondWonderland, read from that field on every click.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class Grid6FontClickListener2 implements View.OnClickListener {
    final EditorActivity_6Grid activity;
    final TextView view;

    Grid6FontClickListener2(EditorActivity_6Grid activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    public void onClick(View v) {
        this.view.setTypeface(this.activity.fontBeyondWonderland);
    }
}
