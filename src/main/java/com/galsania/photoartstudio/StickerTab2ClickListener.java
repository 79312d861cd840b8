/*
 * On click, installs the StickerAdapter2 given at construction as the activity's stickerList
 * adapter; repeated clicks set that same instance again rather than building a new one.
 */
package com.galsania.photoartstudio;

import android.view.View;

class StickerTab2ClickListener implements View.OnClickListener {
    final StickerListActivity activity;
    final StickerListActivity.StickerAdapter2 adapter;

    StickerTab2ClickListener(StickerListActivity activity, StickerListActivity.StickerAdapter2 adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onClick(View v) {
        this.activity.stickerList.setAdapter(this.adapter);
    }
}
