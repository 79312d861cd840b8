/*
 * Font button of the 3-grid text dialog: each click reads the editor's typefaceWonderland field at
 * that moment and sets it on the stored preview TextView.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class FontButtonListener2 implements View.OnClickListener {
    final EditorActivity_3Grid activity;
    final TextView view;

    FontButtonListener2(EditorActivity_3Grid activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    public void onClick(View v) {
        this.view.setTypeface(this.activity.typefaceWonderland);
    }
}
