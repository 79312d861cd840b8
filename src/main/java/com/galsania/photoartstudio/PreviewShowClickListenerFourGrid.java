/*
 * Click handler for the four-grid editor that first makes the sticker layout visible and then
 * opens the activity's add-text dialog.
 */
package com.galsania.photoartstudio;

import android.view.View;

class PreviewShowClickListenerFourGrid implements View.OnClickListener {
    final EditorActivity_4Grid activity;

    PreviewShowClickListenerFourGrid(EditorActivity_4Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.stickerLayout.setVisibility(View.VISIBLE);
        this.activity.showAddTextDialog();
    }
}
