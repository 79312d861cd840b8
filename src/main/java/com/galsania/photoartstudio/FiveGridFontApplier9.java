/*
 * Each click sets the label held since construction to the activity's fontSantbsb typeface, taken
 * from the field when clicked; the view argument is ignored.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class FiveGridFontApplier9 implements View.OnClickListener {
    final EditorActivity_5Grid activity;
    final TextView label;

    FiveGridFontApplier9(EditorActivity_5Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.label.setTypeface(this.activity.fontSantbsb);
    }
}
