/*
 * Click listener bound to a two-grid editor whose onClick has an empty body, so taps do nothing.
 */
package com.galsania.photoartstudio;

import android.view.View;

class NoOpClickListenerTwoGrid implements View.OnClickListener {
    final EditorActivity_2Grid activity;

    NoOpClickListenerTwoGrid(EditorActivity_2Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
