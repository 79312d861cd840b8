package com.galsania.photoartstudio;

import com.google.android.gms.ads.AdListener;

class Grid2AdListener extends AdListener {
    final EditorActivity_2Grid activity;

    Grid2AdListener(EditorActivity_2Grid activity) {
        this.activity = activity;
    }

    /**
     * Each onAdClosed() call opens the preview of the 2-grid editor this listener was built with.
     */
    public void onAdClosed() {
        this.activity.openGifPreview();
    }
}
