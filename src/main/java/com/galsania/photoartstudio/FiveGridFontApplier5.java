/*
 * Each click sets the label held since construction to the activity's fontKingthingsEggypeg
 * typeface, taken from the field when clicked; the view argument is ignored.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class FiveGridFontApplier5 implements View.OnClickListener {
    final EditorActivity_5Grid activity;
    final TextView label;

    FiveGridFontApplier5(EditorActivity_5Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.label.setTypeface(this.activity.fontKingthingsEggypeg);
    }
}
