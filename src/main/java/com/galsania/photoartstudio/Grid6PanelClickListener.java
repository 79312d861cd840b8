/*
 * On click, makes the activity's sticker layout visible first, then opens the add-text dialog
 * through showAddTextDialog.
 */
package com.galsania.photoartstudio;

import android.view.View;

class Grid6PanelClickListener implements View.OnClickListener {
    final EditorActivity_6Grid activity;

    Grid6PanelClickListener(EditorActivity_6Grid activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.stickerLayout.setVisibility(View.VISIBLE);
        this.activity.showAddTextDialog();
    }
}
