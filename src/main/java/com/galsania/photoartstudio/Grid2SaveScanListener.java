/*
 * Receives the media scanner's completion callback for an EditorActivity_2Grid SaveImageTask and
 * takes no action on the reported path or URI.
 */
package com.galsania.photoartstudio;

import android.media.MediaScannerConnection;
import android.net.Uri;

class Grid2SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final EditorActivity_2Grid.SaveImageTask task;

    Grid2SaveScanListener(EditorActivity_2Grid.SaveImageTask task) {
        this.task = task;
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}
