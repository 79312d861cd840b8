/*
 * On click, installs the StickerAdapter1 given at construction as the activity's stickerList
 * adapter; repeated clicks set that same instance again rather than building a new one.
 */
package com.galsania.photoartstudio;

import android.view.View;

class StickerTab1ClickListener implements View.OnClickListener {
    final StickerListActivity activity;
    final StickerListActivity.StickerAdapter1 adapter;

    StickerTab1ClickListener(StickerListActivity activity, StickerListActivity.StickerAdapter1 adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        this.activity.stickerList.setAdapter(this.adapter);
    }
}
