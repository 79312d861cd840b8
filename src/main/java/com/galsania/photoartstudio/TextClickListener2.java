/*
 * Click handler for the 3-grid editor's text control; a tap only calls the activity's
 * showTextDialog.
 */
package com.galsania.photoartstudio;

import android.view.View;

class TextClickListener2 implements View.OnClickListener {
    final EditorActivity_3Grid activity;

    TextClickListener2(EditorActivity_3Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showTextDialog();
    }
}
