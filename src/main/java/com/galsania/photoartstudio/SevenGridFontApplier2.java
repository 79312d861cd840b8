/*
 * Each click sets the label held since construction to the activity's font6 typeface, taken from
 * the field when clicked; the view argument is ignored.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class SevenGridFontApplier2 implements View.OnClickListener {
    final EditorActivity_7Grid activity;
    final TextView label;

    SevenGridFontApplier2(EditorActivity_7Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.label.setTypeface(this.activity.font6);
    }
}
