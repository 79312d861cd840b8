package com.galsania.photoartstudio;

class Grid2AdListener extends com.google.android.gms.ads.b_2 {
    final EditorActivity_2Grid activity;

    Grid2AdListener(EditorActivity_2Grid activity) {
        this.activity = activity;
    }

    /**
     * Each a() call opens the preview of the 2-grid editor this listener was built with.
     */
    public void a() {
        this.activity.openPreview();
    }
}
