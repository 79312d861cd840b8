/*
 * Starts StickerListActivity for a result on each click, building the intent from the application
 * context; its answer returns to the activity tagged with request code 300.
 */
package com.galsania.photoartstudio;

import android.content.Intent;
import android.view.View;

class OneGridStickerListOpener implements View.OnClickListener {
    final EditorActivity_1Grid activity;

    OneGridStickerListOpener(EditorActivity_1Grid activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent openSticker = new Intent(this.activity.getApplicationContext(), StickerListActivity.class);
              this.activity.startActivityForResult(openSticker, 300);

    }
}
