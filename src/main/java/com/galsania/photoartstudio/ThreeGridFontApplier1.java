/*
 * On each click, gives the stored label the activity's typefaceFrosty, read from the field at
 * click time; the clicked view itself is not used.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class ThreeGridFontApplier1 implements View.OnClickListener {
    final EditorActivity_3Grid activity;
    final TextView label;

    ThreeGridFontApplier1(EditorActivity_3Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.label.setTypeface(this.activity.typefaceFrosty);
    }
}
