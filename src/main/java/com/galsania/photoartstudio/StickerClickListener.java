/*
 * Opens StickerListActivity for a result with request code 300, so the 3-grid editor later
 * receives the chosen sticker's drawable id in the "res" extra.
 */
package com.galsania.photoartstudio;

import android.content.Intent;
import android.view.View;

class StickerClickListener implements View.OnClickListener {
    final EditorActivity_3Grid activity;

    StickerClickListener(EditorActivity_3Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity.getApplicationContext(), StickerListActivity.class), 300);
    }
}
