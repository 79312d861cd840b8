/*
 * Click handler for the two-grid editor that calls the sticker layout's getPreview, then runs a
 * new SaveImageTask with AppConfig.savePath as its only argument.
 */
package com.galsania.photoartstudio;

import android.view.View;

class ShareTaskClickListenerTwoGrid implements View.OnClickListener {
    final EditorActivity_2Grid activity;

    ShareTaskClickListenerTwoGrid(EditorActivity_2Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.stickerLayout.getPreview();
        this.activity.new SaveImageTask().execute(new String[]{AppConfig.savePath});
    }
}
