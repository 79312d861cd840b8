/*
 * When its dialog button is clicked, renders the label into a bitmap, keeps it in the static
 * AppConfig.textBitmap, and adds that same bitmap to the activity's sticker layout as a new
 * sticker.
 */
package com.galsania.photoartstudio;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.TextView;

class ThreeGridSaveBitmapListener implements DialogInterface.OnClickListener {
    final EditorActivity_3Grid activity;
    final    TextView label;

    ThreeGridSaveBitmapListener(EditorActivity_3Grid activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Has to come first: getDrawingCache only builds a snapshot while caching is enabled on
        // the view.
        this.label.setDrawingCacheEnabled(true);
        AppConfig.textBitmap = Bitmap.createBitmap(this.label.getDrawingCache());
        this.activity.stickerLayout.addSticker(AppConfig.textBitmap);
    }
}
