/*
 * Dialog button handler built with the 3-grid editor; pressing its button cancels the dialog, so
 * nothing typed or styled there is applied.
 */
package com.galsania.photoartstudio;

import android.content.DialogInterface;

class AddTextCancelListener implements DialogInterface.OnClickListener {
    final EditorActivity_3Grid activity;

    AddTextCancelListener(EditorActivity_3Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
