/*
 * Makes the activity's sticker layout visible and then calls showAddTextDialog, so the layout is
 * already showing when the add-text dialog opens.
 */
package com.galsania.photoartstudio;

import android.view.View;

class OneGridPanelShowListener implements View.OnClickListener {
    final EditorActivity_1Grid activity;

    OneGridPanelShowListener(EditorActivity_1Grid activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.stickerLayout.setVisibility(View.VISIBLE);
        this.activity.showAddTextDialog();
    }
}
