/*
 * On each click, gives the stored label the activity's typefaceOne, read from the field at click
 * time; the clicked view itself is not used.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class OneGridFontApplier1 implements View.OnClickListener {
    final EditorActivity_1Grid activity;
    final TextView label;

    OneGridFontApplier1(EditorActivity_1Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.label.setTypeface(this.activity.typefaceOne);
    }
}
