/*
 * Receives the media scanner's completion callback for an EditorActivity_4Grid SaveImageTask and
 * takes no action on the reported path or URI.
 */
package com.galsania.photoartstudio;

import android.media.MediaScannerConnection;
import android.net.Uri;

class Grid4SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final EditorActivity_4Grid.SaveImageTask task;

    Grid4SaveScanListener(EditorActivity_4Grid.SaveImageTask saveImageTask) {
        this.task = saveImageTask;
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}
