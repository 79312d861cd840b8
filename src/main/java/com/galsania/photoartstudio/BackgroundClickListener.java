/*
 * Click handler that opens the Craft screen of saved collages from the 3-grid editor with a plain
 * startActivity, which leaves the editor open beneath it.
 */
package com.galsania.photoartstudio;

import android.content.Intent;
import android.view.View;

/**
 * Opens the gallery of saved collages.
 */
class BackgroundClickListener implements View.OnClickListener {
    final EditorActivity_3Grid activity;

    BackgroundClickListener(EditorActivity_3Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, Craft.class));
    }
}
