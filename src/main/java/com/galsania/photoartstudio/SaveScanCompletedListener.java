/*
 * Media scanner callback tied to one SaveImageTask; the scanner calls onScanCompleted with the
 * scanned file's path and its content uri.
 */
package com.galsania.photoartstudio;

import android.media.MediaScannerConnection;
import android.net.Uri;

class SaveScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final EditorActivity_3Grid.SaveImageTask task;

    SaveScanCompletedListener(EditorActivity_3Grid.SaveImageTask task) {
        this.task = task;
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}
