/*
 * On click, points the sticker activity's grid at the stored StickerAdapter and leaves the grid's
 * visibility as it is.
 */
package com.galsania.photoartstudio;

import android.view.View;

class StickerListSetAdapterListener implements View.OnClickListener {
    final StickerListActivity activity;
    final StickerListActivity.StickerAdapter adapter;

    StickerListSetAdapterListener(StickerListActivity activity, StickerListActivity.StickerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.activity.stickerGridView.setAdapter(this.adapter);
    }
}
