/*
 * Click listener bound to a four-grid editor whose onClick has an empty body, so taps do nothing.
 */
package com.galsania.photoartstudio;

import android.view.View;

class NoOpClickListenerFourGrid implements View.OnClickListener {
    final EditorActivity_4Grid activity;

    NoOpClickListenerFourGrid(EditorActivity_4Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
