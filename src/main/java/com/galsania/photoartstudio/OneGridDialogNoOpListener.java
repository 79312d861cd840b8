/*
 * Dialog button listener whose onClick has an empty body, so a click on the button it is set on
 * runs nothing extra; the stored activity is never read.
 */
package com.galsania.photoartstudio;

import android.content.DialogInterface;

// It's just OnClickListener do_nothing dummy implementation
class OneGridDialogNoOpListener implements DialogInterface.OnClickListener {
    final EditorActivity_1Grid activity;

    OneGridDialogNoOpListener(EditorActivity_1Grid activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}
