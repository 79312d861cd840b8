/*
 * Click handler for the two-grid editor that first makes the sticker layout visible and then opens
 * the activity's add-text dialog.
 */
package com.galsania.photoartstudio;

import android.view.View;

class PreviewShowClickListenerTwoGrid implements View.OnClickListener {
    final EditorActivity_2Grid activity;

    PreviewShowClickListenerTwoGrid(EditorActivity_2Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.stickerLayout.setVisibility(View.VISIBLE);
        this.activity.showAddTextDialog();
    }
}
