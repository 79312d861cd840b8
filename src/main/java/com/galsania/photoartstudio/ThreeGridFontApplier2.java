/*
 * Each click sets the label held since construction to the activity's typefaceGingerbread, taken
 * from the field when clicked; the view argument is ignored.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class ThreeGridFontApplier2 implements View.OnClickListener {
    final EditorActivity_3Grid activity;
    final  TextView label;

    ThreeGridFontApplier2(EditorActivity_3Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.label.setTypeface(this.activity.typefaceGingerbread);
    }
}
