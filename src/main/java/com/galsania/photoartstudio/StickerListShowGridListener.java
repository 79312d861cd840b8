/*
 * On click, makes the sticker grid visible and binds it to the stored StickerGridAdapter, so the
 * grid shows that adapter's items.
 */
package com.galsania.photoartstudio;

import android.view.View;

class StickerListShowGridListener implements View.OnClickListener {
    final StickerListActivity activity;
    final StickerListActivity.StickerGridAdapter adapter;

    StickerListShowGridListener(StickerListActivity activity, StickerListActivity.StickerGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.activity.stickerGridView.setVisibility(View.VISIBLE);
        this.activity.stickerGridView.setAdapter(this.adapter);
    }
}
