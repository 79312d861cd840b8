/*
 * Dialog confirm handler that turns the styled text view into a sticker on the two-grid editor's
 * sticker layout.
 */
package com.galsania.photoartstudio;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.TextView;

class SaveBitmapDialogListenerTwoGrid implements DialogInterface.OnClickListener {
    final EditorActivity_2Grid activity;
    final TextView textView;

    SaveBitmapDialogListenerTwoGrid(EditorActivity_2Grid activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Render the text view into a bitmap and add it to the sticker layout
        this.textView.setDrawingCacheEnabled(true);
        // The bitmap is stored in the static AppConfig.textBitmap, which every confirm replaces,
        // and that same bitmap is what gets added as a sticker.
        AppConfig.textBitmap = Bitmap.createBitmap(this.textView.getDrawingCache());
        this.activity.stickerLayout.addSticker(AppConfig.textBitmap);
    }
}
