/*
 * Handles the 3-grid editor's save tap: it calls the sticker layer's getPreview, then starts a
 * fresh SaveImageTask of the activity with AppConfig.savePath as its only argument.
 */
package com.galsania.photoartstudio;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final EditorActivity_3Grid activity;

    SaveClickListener(EditorActivity_3Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The handles are hidden first, so the saved collage shows the stickers alone.
        this.activity.stickerLayout.getPreview();
        this.activity.new SaveImageTask().execute(new String[]{AppConfig.savePath});
    }
}
