/*
 * On each click, gives the stored label the activity's fontKingthingsChristmas typeface, read from
 * the field at click time; the clicked view itself is not used.
 */
package com.galsania.photoartstudio;

import android.view.View;
import android.widget.TextView;

class FiveGridFontApplier4 implements View.OnClickListener {
    final EditorActivity_5Grid activity;
    final TextView label;

    FiveGridFontApplier4(EditorActivity_5Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.label.setTypeface(this.activity.fontKingthingsChristmas);
    }
}
