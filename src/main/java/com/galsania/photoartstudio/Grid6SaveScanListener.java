/*
 * Receives the media scanner's completion callback for an EditorActivity_6Grid SaveCollageTask and
 * takes no action on the reported path or URI.
 */
package com.galsania.photoartstudio;

import android.media.MediaScannerConnection;
import android.net.Uri;

class Grid6SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final EditorActivity_6Grid.SaveCollageTask task;

    Grid6SaveScanListener(EditorActivity_6Grid.SaveCollageTask saveCollageTask) {
        this.task = saveCollageTask;
    }

    public void onScanCompleted(String path, Uri uri) {
    }
}
