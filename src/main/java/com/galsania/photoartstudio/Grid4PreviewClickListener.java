/*
 * On click, calls the sticker layout's getPreview first, then runs a new SaveImageTask with
 * AppConfig.savePath as its one argument; a new task is built each time because an AsyncTask
 * executes only once.
 */
package com.galsania.photoartstudio;

import android.view.View;

class Grid4PreviewClickListener implements View.OnClickListener {
    final EditorActivity_4Grid activity;

    Grid4PreviewClickListener(EditorActivity_4Grid activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.stickerLayout.getPreview();
        this.activity.new SaveImageTask().execute(new String[]{AppConfig.savePath});
    }
}
