/*
 * On click, switches the text view passed in at construction to the six-grid editor's
 * fontScarsBeforeChristmas typeface.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class TypefaceClickListenerSixGrid implements View.OnClickListener {
    final TextView textView;
    final EditorActivity_6Grid activity;

    TypefaceClickListenerSixGrid(EditorActivity_6Grid activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        this.textView.setTypeface(this.activity.fontScarsBeforeChristmas);
    }
}
