package com.galsania.photoartstudio;

import com.google.android.gms.ads.AdListener;

class Grid4AdListener extends AdListener {
    final EditorActivity_4Grid activity;

    Grid4AdListener(EditorActivity_4Grid activity) {
        this.activity = activity;
    }

    /**
     * Each onAdClosed() call opens the preview of the 4-grid editor this listener was built with.
     */
    public void onAdClosed() {
        this.activity.openGifPreview();
    }
}
