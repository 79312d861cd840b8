package com.galsania.photoartstudio;

class Grid6AdListener extends com.google.android.gms.ads.b_2 {
    final EditorActivity_6Grid activity;

    Grid6AdListener(EditorActivity_6Grid activity) {
        this.activity = activity;
    }

    /**
     * Each a() call opens the 6-grid editor's preview activity through openPreviewActivity.
     */
    public void a() {
        this.activity.openPreviewActivity();
    }
}
