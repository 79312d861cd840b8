package com.galsania.photoartstudio;

import android.view.View;

class PreviewShowClickListenerTwoGrid implements View.OnClickListener {
    final EditorActivity_2Grid activity;

    PreviewShowClickListenerTwoGrid(EditorActivity_2Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is View.VISIBLE; the sticker layout is shown before updateViews runs.
        this.activity.stickerLayout.setVisibility(0);
        this.activity.updateViews();
    }
}
