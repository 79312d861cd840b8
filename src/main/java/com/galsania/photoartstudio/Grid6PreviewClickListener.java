/*
 * On click, calls the sticker layout's getPreview first, then runs a new SaveCollageTask with
 * AppConfig.savePath as its one argument; a new task is built each time because an AsyncTask
 * executes only once.
 */
package com.galsania.photoartstudio;

import android.view.View;

class Grid6PreviewClickListener implements View.OnClickListener {
    final EditorActivity_6Grid activity;

    Grid6PreviewClickListener(EditorActivity_6Grid activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.stickerLayout.getPreview();
        this.activity.new SaveCollageTask().execute(new String[]{AppConfig.savePath});
    }
}
