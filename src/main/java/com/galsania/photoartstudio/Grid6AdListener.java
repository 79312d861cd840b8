package com.galsania.photoartstudio;

import com.google.android.gms.ads.AdListener;

class Grid6AdListener extends AdListener {
    final EditorActivity_6Grid activity;

    Grid6AdListener(EditorActivity_6Grid activity) {
        this.activity = activity;
    }

    /**
     * Each onAdClosed() call opens the preview of the 6-grid editor this listener was built with.
     */
    public void onAdClosed() {
        this.activity.openGifPreview();
    }
}
