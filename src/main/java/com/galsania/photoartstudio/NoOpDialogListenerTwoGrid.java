/*
 * Dialog button listener holding a two-grid editor; its onClick ignores the dialog and the button
 * index and performs no action.
 */
package com.galsania.photoartstudio;

import android.content.DialogInterface;

class NoOpDialogListenerTwoGrid implements DialogInterface.OnClickListener {
    final EditorActivity_2Grid activity;

    NoOpDialogListenerTwoGrid(EditorActivity_2Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
