/*
 * View click listener whose onClick has an empty body, so clicks on it are consumed with no
 * effect; the stored activity is never read.
 */
package com.galsania.photoartstudio;

import android.view.View;

// It's just view_onClick_listener de_nothing dummy implementation
class OneGridNoOpClickListener implements View.OnClickListener {
    final EditorActivity_1Grid activity;

    OneGridNoOpClickListener(EditorActivity_1Grid activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
