/*
 * On click, installs the StickerAdapter5 given at construction as the activity's stickerList
 * adapter; repeated clicks set that same instance again rather than building a new one.
 */
package com.galsania.photoartstudio;

import android.view.View;

class StickerTab5ClickListener implements View.OnClickListener {
    final StickerListActivity activity;
    final StickerListActivity.StickerAdapter5 adapter;

    StickerTab5ClickListener(StickerListActivity activity, StickerListActivity.StickerAdapter5 adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        this.activity.stickerList.setAdapter(this.adapter);
    }
}
