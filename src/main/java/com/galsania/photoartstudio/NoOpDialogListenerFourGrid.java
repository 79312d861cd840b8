/*
 * Dialog button listener holding a four-grid editor; its onClick ignores the dialog and the button
 * index and performs no action.
 */
package com.galsania.photoartstudio;

import android.content.DialogInterface;

class NoOpDialogListenerFourGrid implements DialogInterface.OnClickListener {
    final EditorActivity_4Grid activity;

    NoOpDialogListenerFourGrid(EditorActivity_4Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
