/*
 * Dialog button listener holding a six-grid editor; its onClick ignores the dialog and the button
 * index and performs no action.
 */
package com.galsania.photoartstudio;

import android.content.DialogInterface;

class NoOpDialogListenerSixGrid implements DialogInterface.OnClickListener {
    final EditorActivity_6Grid activity;

    NoOpDialogListenerSixGrid(EditorActivity_6Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
