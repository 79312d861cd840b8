/*
 * Click listener bound to a six-grid editor whose onClick has an empty body, so taps do nothing.
 */
package com.galsania.photoartstudio;

import android.view.View;

class NoOpClickListenerSixGrid implements View.OnClickListener {
    final EditorActivity_6Grid activity;

    NoOpClickListenerSixGrid(EditorActivity_6Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
